/*
 * Recomposition block that calls the camera content scaffold again with the values captured when
 * it was built. The modifier, view model, controller, camera, target and both flags are forwarded
 * unchanged. Only the first change-flag word is altered: it gets bit 0 set and passes through
 * updateChangedFlags. The second word is forwarded as stored, and the second invoke argument is
 * ignored.
 */
package app.camera.viewmodel;

import app.camera.CameraBaseInfoModel;
import app.camera.CameraModel;
import app.camera.ui.CameraComposablesKt;
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel;
import app.camera.viewmodel2.CameraViewModel;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;

import app.lanravan.ZalmeVexModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;

public final class MapBodyLambda implements Function2 {
   public final Modifier2 A$modifier;
   public final CameraViewModel A$state;
   public final CameraOnDemandBottomSheetViewModel A$controller;
   public final CameraModel A$source;
   public final ZalmeVexModel A$target;
   public final boolean A$active;
   public final boolean A$visible;
   public final CameraBaseInfoModel A$config;
   public final int $changed;
   /**
    * Second change-flag word, forwarded untouched.
    */
   public final int $changed1;

   public MapBodyLambda(Modifier2 modifier, CameraViewModel state, CameraOnDemandBottomSheetViewModel controller, CameraModel source, ZalmeVexModel target, boolean active, boolean visible, CameraBaseInfoModel config, int changed, int changed1) {
      this.A$modifier = modifier;
      this.A$state = state;
      this.A$controller = controller;
      this.A$source = source;
      this.A$target = target;
      this.A$active = active;
      this.A$visible = visible;
      this.A$config = config;
      this.$changed = changed;
      this.$changed1 = changed1;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      // For example, stored flags 0x10 become 0x11 before updateChangedFlags.
      int changed = ComposerUtils.updateChangedFlags(this.$changed | 1);
      CameraBaseInfoModel config = this.A$config;
      int changed1 = this.$changed1;
      CameraComposablesKt.CameraContentScaffold(this.A$modifier, this.A$state, this.A$controller, this.A$source, this.A$target, this.A$active, this.A$visible, config, composer, changed, changed1);
      return Unit.INSTANCE;
   }
}
