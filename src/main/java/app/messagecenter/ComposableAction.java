/*
 * Composable callback that draws one of two widgets from a captured label, content callback, shape
 * state and flags. The constructor chosen fixes kind: the shape-before-content overload gives 0,
 * which draws MessageCenterHeader, and the content-before-shape overload gives 1, which draws
 * CameraPromptKt.ActionButton. invoke reads the changed argument only to unbox it, and always
 * passes updateChangedFlags(flags | 1) along with the composer.
 */
package app.messagecenter;

import app.camera.alerts.CameraPromptKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableState;

public final class ComposableAction implements Function2 {
   public final int kind;
   public final String label;
   public final Function0 content;
   public final MutableState shape;
   public final int flags;

   public ComposableAction(String label, Function0 content, MutableState shape, int flags) {
      this.kind = 1;
      this.label = label;
      this.content = content;
      this.shape = shape;
      this.flags = flags;
   }

   public ComposableAction(String label, MutableState shape, Function0 content, int flags) {
      this.kind = 0;
      this.label = label;
      this.shape = shape;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      Integer changed = (Integer)changedArg;

      switch (kind) {
         case 0: {
            // Dereferenced only so that a null argument fails here; its value is otherwise unused.
            changed.getClass();
            // Both branches derive the updated flags from the stored flags with bit 0 set, never
            // from the changed argument.
            int updated = ComposerUtils.updateChangedFlags(flags | 1);
            MutableState shape = this.shape;
            Function0 content = this.content;
            MessageCenterKt.MessageCenterHeader(updated, label, content, composer, shape);
            return Unit.INSTANCE;
         }
         default: {
            changed.intValue();
            int updated = ComposerUtils.updateChangedFlags(flags | 1);
            String label = this.label;
            Function0 content = this.content;
            MutableState shape = this.shape;
            CameraPromptKt.ActionButton(updated, label, content, composer, shape);
            return Unit.INSTANCE;
         }
      }
   }
}
