/*
 * Captures every argument of a CalendarContent.content call so that call can be run again later as
 * a two-argument function of a Composer and a change value. invoke rebuilds the two change words
 * and forwards every captured value to CalendarContent.content, in constructor order and
 * unchanged, with the composer and both rebuilt words last, and returns Unit.
 */
package app.calendar;

import java.util.ArrayList;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentUpdater implements Function2 {
   public final int $changed;
   public final int $changed1;
   public final int $flags;
   public final int $index;
   public final int $selectedIndex;
   public final ArrayList $items;
   public final Function1 $onChange;
   public final Function1 $onSelect;
   public final long $startTime;
   public final long $endTime;
   public final int $mode;
   public final int $style;
   public final MonthData $state;

   public ContentUpdater(ArrayList items, MonthData state, Function1 onChange, int index, int selectedIndex, int mode, int style, int flags, Function1 onSelect, long startTime, long endTime, int changed, int changed1) {
      this.$items = items;
      this.$state = state;
      this.$onChange = onChange;
      this.$index = index;
      this.$selectedIndex = selectedIndex;
      this.$mode = mode;
      this.$style = style;
      this.$flags = flags;
      this.$onSelect = onSelect;
      this.$startTime = startTime;
      this.$endTime = endTime;
      this.$changed = changed;
      this.$changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The low bit is set on the first stored change word before it goes through updateFlags,
      // while the second word goes through as stored. The change argument given to invoke is only
      // cast, so a null or non-Integer value throws, and its value is otherwise unused.
      int updated = ComposerUtils.updateFlags(this.$changed | 1);
      int updated1 = ComposerUtils.updateFlags(this.$changed1);
      CalendarContent.content(this.$items, this.$state, this.$onChange, this.$index, this.$selectedIndex, this.$mode, this.$style, this.$flags, this.$onSelect, this.$startTime, this.$endTime, composer, updated, updated1);
      return Unit.INSTANCE;
   }
}
