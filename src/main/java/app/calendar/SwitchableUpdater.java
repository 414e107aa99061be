/*
 * A single function object that runs one of two composable calls again, chosen by $kind. The
 * constructor taking Function0 values sets kind 0, which leads to DatePickerUi.actionButtons. The
 * constructor taking a Modifier2 sets kind 1, which leads to TextFieldUi.surface. Fields are typed
 * loosely so both shapes fit, which means every cast in invoke depends on which constructor set
 * $kind.
 */
package app.calendar;

import app.compose.wrappers.ComposableLambda;
import material.TextFieldUi;

import modifier.Modifier2;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchableUpdater implements Function2 {
   public final int $changed;
   public final long $endTime;
   public final Function $onAction;
   /**
    * Holds a String for kind 0 and a Function2 for kind 1. $style likewise holds a String or a
    * ComposableLambda, and $state holds a Function0 or a Modifier2.
    */
   public final Object $content;
   /**
    * Only 0 and 1 are ever assigned, and invoke treats any value other than 0 like 1.
    */
   public final int $kind;
   public final Object $style;
   public final long $startTime;
   public final Object $state;

   public SwitchableUpdater(Modifier2 state, long startTime, long endTime, Function3 onAction, Function2 content, ComposableLambda style, int changed) {
      this.$kind = 1;
      this.$state = state;
      this.$startTime = startTime;
      this.$endTime = endTime;
      this.$onAction = onAction;
      this.$content = content;
      this.$style = style;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      int updated;
      switch(this.$kind) {
      case 0:
         composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         // Both branches set the low bit of the stored change word before updateFlags, and neither
         // uses the incoming change value beyond its cast.
         updated = ComposerUtils.updateFlags(this.$changed | 1);
         // For kind 0, startTime and endTime carry the two long arguments of actionButtons, which
         // sit before and after the first String.
         DatePickerUi.actionButtons((Function0)this.$state, (Function0)this.$onAction, this.$startTime, (String)this.$content, (String)this.$style, this.$endTime, composer, updated);
         break;
      default:
         composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         updated = ComposerUtils.updateFlags(this.$changed | 1);
         Modifier2 modifier = (Modifier2)this.$state;
         ComposableLambda lambda = (ComposableLambda)this.$style;
         TextFieldUi.surface(modifier, this.$startTime, this.$endTime, (Function3)this.$onAction, (Function2)this.$content, lambda, composer, updated);
      }

      return Unit.INSTANCE;
   }

   public SwitchableUpdater(Function0 state, Function0 onAction, long startTime, String content, String style, long endTime, int changed) {
      this.$kind = 0;
      this.$state = state;
      this.$onAction = onAction;
      this.$startTime = startTime;
      this.$content = content;
      this.$style = style;
      this.$endTime = endTime;
      this.$changed = changed;
   }
}
