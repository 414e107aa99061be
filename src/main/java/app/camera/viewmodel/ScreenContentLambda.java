/*
 * Recomposition block that calls VectorLabelButton again with the captured modifier, index, label,
 * seed, action callback and enabled flag. The stored change flags get bit 0 set and go through
 * updateChangedFlags. The Composer is taken from the first invoke argument, and the second is
 * unused.
 */
package app.camera.viewmodel;

import app.camera.ui.CameraControlsKt;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;

public final class ScreenContentLambda implements Function2 {
   public final Modifier2 A$modifier;
   public final int A$index;
   public final String A$label;
   public final long A$seed;
   /**
    * Passed through to the button unchanged; this block never invokes it itself.
    */
   public final Function0<Unit> A$onAction;
   public final boolean A$enabled;
   public final int $changed;

   public ScreenContentLambda(Modifier2 modifier, int index, String label, long seed, Function0<Unit> onAction, boolean enabled, int changed) {
      this.A$modifier = modifier;
      this.A$index = index;
      this.A$label = label;
      this.A$seed = seed;
      this.A$onAction = onAction;
      this.A$enabled = enabled;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      int changed = ComposerUtils.updateChangedFlags(this.$changed | 1);
      CameraControlsKt.VectorLabelButton(this.A$modifier, this.A$index, this.A$label, this.A$seed, this.A$onAction, this.A$enabled, composer, changed);
      return Unit.INSTANCE;
   }
}
