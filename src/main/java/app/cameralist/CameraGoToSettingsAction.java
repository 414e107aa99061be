/*
 * Zero-argument callback built from a tile helper and one camera model. Kind 0 stores the model in
 * the helper's camera view model. Any other kind logs the request and emits a
 * GoToSettingForInstantAction carrying the model on the helper's event stream, so whatever
 * collects those events handles it. Both paths return Unit.INSTANCE.
 */
package app.cameralist;

import app.camera.CameraModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraGoToSettingsAction implements kotlin.jvm.functions.Function0 {
  public final int kind;
  public final CameraListNewTileInstantHelper helper;
  public final CameraModel item;

  public CameraGoToSettingsAction(CameraListNewTileInstantHelper cameraListNewTileInstantHelper, CameraModel cameraModel, int kind) {
    this.kind = kind;
    helper = cameraListNewTileInstantHelper;
    item = cameraModel;

  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (kind) {
      case 0:
        helper.cameraViewModel.setCameraModel(item);
        return Unit.INSTANCE;

      default:
      CameraListNewTileInstantHelper cameraListNewTileInstantHelper = helper;
      cameraListNewTileInstantHelper.logger.log("CameraListNewTileInstantHelper goToCameraSettingsOperationMode ");
      cameraListNewTileInstantHelper.events.emit(new GoToSettingForInstantAction(item));
      return Unit.INSTANCE;
    }
  }
}
