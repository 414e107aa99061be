/*
 * Captures every argument of a FilterComposables.FilterRow call so the row can be composed again
 * later as a two-argument function. invoke casts its first argument to the Composer, ignores the
 * second, and forwards the modifier, long value, the three MutableState holders, label, count and
 * onChange callback unchanged and in that order.
 */
package app.evvaria;

import modifier.Modifier2;

import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {
   public final Modifier2 modifier;
   public final long value;
   public final MutableState primaryStyle;
   public final MutableState secondaryStyle;
   public final MutableState tertiaryStyle;
   public final String label;
   public final int count;
   public final Function1 onChange;
   public final int changedFlags;

   public StyledTextLambda(Modifier2 modifier, long value, MutableState primaryStyle, MutableState secondaryStyle, MutableState tertiaryStyle, String label, int count, Function1 onChange, int changedFlags) {
      this.modifier = modifier;
      this.value = value;
      this.primaryStyle = primaryStyle;
      this.secondaryStyle = secondaryStyle;
      this.tertiaryStyle = tertiaryStyle;
      this.label = label;
      this.count = count;
      this.onChange = onChange;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The stored changedFlags get their lowest bit set before going through
      // ComposerUtils.updateChangedFlags; the flags handed to invoke are never used.
      FilterComposables.FilterRow(this.modifier, this.value, this.primaryStyle, this.secondaryStyle, this.tertiaryStyle, this.label, this.count, this.onChange, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
      return Unit.INSTANCE;
   }
}
