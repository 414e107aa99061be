/*
 * Stores every argument of a CalendarContent.text call, including two change words, and runs that
 * call again when invoked with a Composer. All captured values are forwarded unchanged in
 * constructor order, followed by the composer and both rebuilt change words.
 */
package app.calendar;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextUpdater implements Function2 {
   public final int $changed;
   public final int $changed1;
   public final int $padding;
   public final int $height;
   public final int $width;
   public final int $maxLines;
   public final String $text;
   public final Function1 $onClick;
   public final long $startTime;
   public final long $endTime;
   public final int $color;
   public final int $alignment;
   public final int $weight;
   public final MonthData $state;
   public final Function1 $onLayout;

   public TextUpdater(MonthData state, String text, Function1 onClick, int padding, int height, int width, int maxLines, int color, int alignment, int weight, Function1 onLayout, long startTime, long endTime, int changed, int changed1) {
      this.$state = state;
      this.$text = text;
      this.$onClick = onClick;
      this.$padding = padding;
      this.$height = height;
      this.$width = width;
      this.$maxLines = maxLines;
      this.$color = color;
      this.$alignment = alignment;
      this.$weight = weight;
      this.$onLayout = onLayout;
      this.$startTime = startTime;
      this.$endTime = endTime;
      this.$changed = changed;
      this.$changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Only the first change word gets its low bit set before updateFlags, and the second passes
      // through updateFlags as stored. The incoming change argument is only cast and otherwise
      // unused, so a null value throws.
      int updated = ComposerUtils.updateFlags(this.$changed | 1);
      int updated1 = ComposerUtils.updateFlags(this.$changed1);
      CalendarContent.text(this.$state, this.$text, this.$onClick, this.$padding, this.$height, this.$width, this.$maxLines, this.$color, this.$alignment, this.$weight, this.$onLayout, this.$startTime, this.$endTime, composer, updated, updated1);
      return Unit.INSTANCE;
   }
}
