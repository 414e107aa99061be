/*
 * Recomposition block that renders the camera preview section again. It uses the captured camera,
 * view model, enabled flag, target and style state, plus the Composer passed as the first invoke
 * argument. It keeps a variant index, but every branch makes the same call, so the variant does
 * not change what is drawn. The second invoke argument is not read.
 */
package app.camera.viewmodel;

import app.camera.CameraModel;
import app.camera.ui.CameraComposablesKt;
import app.camera.viewmodel2.CameraViewModel;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import app.compose.runtime.MutableState;

import app.lanravan.ZalmeVexModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaskSettingsLambda implements Function2 {
   /**
    * Set in the constructor. Branch 0, branch 1 and the default branch for any other value all
    * make an identical call.
    */
   public final int MaskSettingsLambdaSwitchMap15;
   public final CameraModel A$host;
   public final CameraViewModel A$state;
   public final boolean A$enabled;
   public final ZalmeVexModel A$target;
   /**
    * Passed by reference, so the section reads the state's current value on each run, not a
    * snapshot from construction time.
    */
   public final MutableState A$style;
   public final int $changed;

   public MaskSettingsLambda(CameraModel host, CameraViewModel state, boolean enabled, ZalmeVexModel target, MutableState style, int changed, int variant) {
      this.MaskSettingsLambdaSwitchMap15 = variant;
      this.A$host = host;
      this.A$state = state;
      this.A$enabled = enabled;
      this.A$target = target;
      this.A$style = style;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch(this.MaskSettingsLambdaSwitchMap15) {
      case 0: {
         Composer composer = (Composer) o;
         // Bit 0 is set on the stored flags before updateChangedFlags. For example, 8 becomes 9.
         int changed = ComposerUtils.updateChangedFlags(this.$changed | 1);
         ZalmeVexModel target = this.A$target;
         MutableState style = this.A$style;
         CameraComposablesKt.CameraPreviewSection(this.A$host, this.A$state, this.A$enabled, target, style, composer, changed);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer) o;
         int changed = ComposerUtils.updateChangedFlags(this.$changed | 1);
         ZalmeVexModel target = this.A$target;
         MutableState style = this.A$style;
         CameraComposablesKt.CameraPreviewSection(this.A$host, this.A$state, this.A$enabled, target, style, composer, changed);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer) o;
         int changed = ComposerUtils.updateChangedFlags(this.$changed | 1);
         ZalmeVexModel target = this.A$target;
         MutableState style = this.A$style;
         CameraComposablesKt.CameraPreviewSection(this.A$host, this.A$state, this.A$enabled, target, style, composer, changed);
         return Unit.INSTANCE;
      }
      }
   }
}
