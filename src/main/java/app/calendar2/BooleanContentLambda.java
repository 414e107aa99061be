/*
 * Captures the arguments of one DatePickerContent.Content call so that call can be run again later
 * as a two-argument function. invoke casts its first argument to the Composer, ignores the second,
 * and replays the stored kind, enabled and checked values and content with the stored change
 * flags.
 */
package app.calendar2;

import app.ui.DatePickerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class BooleanContentLambda implements Function2 {
   public final int kind;
   public final boolean enabled;
   public final boolean checked;
   public final Function0 content;
   public final int changedFlags;

   public BooleanContentLambda(int kind, boolean enabled, boolean checked, Function0 content, int changedFlags) {
      this.kind = kind;
      this.enabled = enabled;
      this.checked = checked;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      DatePickerContent.Content(kind, enabled, checked, content,
            composer, ComposerUtils.updateChangedFlags(changedFlags | 1));
      return Unit.INSTANCE;
   }
}
