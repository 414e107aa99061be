/*
 * Composable callback that holds a boolean, flags and a kind. invoke unboxes the changed argument
 * only so that a null fails. It then calls ComposableBuilder.Build for kind 0, or
 * UiComponents.OptionList for any other kind, passing the boolean, the composer and
 * updateChangedFlags(flags | 1).
 */
package compose.wrappers;

import app.camera.ui.UiComponents;
import app.camera.ui.ComposableBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;
import runtime.Composer;

public final class ComposableInvoker implements Function2 {
   public final int kind;
   public final boolean flag;
   public final int flags;

   /**
    * Parameters come in the order flag, flags, kind, which differs from the field order.
    */
   public ComposableInvoker(boolean flag, int flags, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();

      switch (kind) {
         case 0: {
            // Built from the stored flags with bit 0 set, never from the changed argument.
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            ComposableBuilder.Build(flag, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            UiComponents.OptionList(flag, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
