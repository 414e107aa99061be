/*
 * Re-renders one camera section from the values captured at construction. The variant index fixed
 * in the constructor picks the section, and invoke forwards the captured camera model, view model,
 * enabled flag and config together with the Composer it receives. Variant 0 renders the plan
 * section, and every other variant renders the health check section. The second invoke argument is
 * not read.
 */
package app.camera.viewmodel;

import app.camera.CameraBaseInfoModel;
import app.camera.CameraModel;
import app.camera.ui.CameraComposablesKt;
import app.camera.viewmodel2.CameraViewModel;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionButtonsLambda implements Function2 {
   /**
    * Set once in the constructor and checked on each invoke. Any value other than 0 or 1 goes to
    * the default branch.
    */
   public final int ActionButtonsLambdaSwitchMap15;
   public final CameraModel A$host;
   public final CameraViewModel A$state;
   public final boolean A$enabled;
   public final CameraBaseInfoModel A$config;
   /**
    * Change flags from the original call. Each branch sets bit 0 of them and passes the result
    * through updateChangedFlags before forwarding it.
    */
   public final int $changed;

   public ActionButtonsLambda(CameraModel host, CameraViewModel state, boolean enabled, CameraBaseInfoModel config, int changed, int variant) {
      this.ActionButtonsLambdaSwitchMap15 = variant;
      this.A$host = host;
      this.A$state = state;
      this.A$enabled = enabled;
      this.A$config = config;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch(this.ActionButtonsLambdaSwitchMap15) {
      case 0: {
         Composer composer = (Composer) o;
         // The Composer is the first invoke argument. For example, stored flags of 4 become 4 | 1
         // = 5 before updateChangedFlags sees them.
         int changed = ComposerUtils.updateChangedFlags(this.$changed | 1);
         boolean enabled = this.A$enabled;
         CameraBaseInfoModel config = this.A$config;
         CameraComposablesKt.CameraPlanSection(this.A$host, this.A$state, enabled, config, composer, changed);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer) o;
         int changed = ComposerUtils.updateChangedFlags(this.$changed | 1);
         boolean enabled = this.A$enabled;
         CameraBaseInfoModel config = this.A$config;
         CameraComposablesKt.HealthCheckSection(this.A$host, this.A$state, enabled, config, composer, changed);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer) o;
         int changed = ComposerUtils.updateChangedFlags(this.$changed | 1);
         boolean enabled = this.A$enabled;
         CameraBaseInfoModel config = this.A$config;
         CameraComposablesKt.HealthCheckSection(this.A$host, this.A$state, enabled, config, composer, changed);
         return Unit.INSTANCE;
      }
      }
   }
}
