/*
 * Click handler that runs one of three camera actions on a captured bottom sheet view model and
 * camera, chosen by the variant. Variant 0 selects the camera and then calls onDone. Variant 1
 * calls onDone first and then sends TAKE_PHOTO. Any other variant calls onDone and then sends
 * TAKE_VIDEO.
 */
package app.camera.viewmodel;

import app.camera.CameraCommandType;
import app.camera.CameraModel;
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraActionLambda2 implements Function0 {
   public final int CameraActionLambdaSwitchMap15;
   public final Function0<Unit> A$onDone;
   public final CameraOnDemandBottomSheetViewModel A$controller;
   public final CameraModel A$host;

   public CameraActionLambda2(Function0<Unit> onDone, CameraOnDemandBottomSheetViewModel controller, CameraModel host, int variant) {
      super();
      this.CameraActionLambdaSwitchMap15 = variant;
      this.A$onDone = onDone;
      this.A$controller = controller;
      this.A$host = host;
   }

   @Override
   public final Object invoke() {
      Unit result;
      switch(this.CameraActionLambdaSwitchMap15) {
      case 0:
         // Selection happens before onDone, so the camera is already selected by the time the done
         // callback runs.
         this.A$controller.selectCamera(this.A$host);
         this.A$onDone.invoke();
         result = Unit.INSTANCE;
         return result;
      case 1:
         this.A$onDone.invoke();
         CameraCommandType photoCommand = CameraCommandType.TAKE_PHOTO;
         this.A$controller.sendCommand(photoCommand, this.A$host);
         return Unit.INSTANCE;
      default:
         this.A$onDone.invoke();
         CameraCommandType videoCommand = CameraCommandType.TAKE_VIDEO;
         this.A$controller.sendCommand(videoCommand, this.A$host);
         result = Unit.INSTANCE;
         return result;
      }
   }

   /**
    * Convenience constructor that takes the arguments in a different order and always builds
    * variant 0, the select-then-done action.
    */
   public CameraActionLambda2(CameraModel host, Function0<Unit> onDone, CameraOnDemandBottomSheetViewModel controller) {
      this(onDone, controller, host, 0);
   }
}
