/*
 * Zero-argument callback that opens the settings of the camera in holder through the list binder's
 * navigation delegate. kind chooses the route: 0 opens the camera settings menu destination, and
 * any other value goes from camera status to settings. Each call returns Unit.INSTANCE.
 */
package app.cameralist;

import dalritor.applink.R;
import app.camera.CameraModel;

import home.HomeActivityDirector;

import app.cameralist.controller.CameraListNavigationDelegate;

import app.model.CameraId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraActionCallback implements Function0 {
  public final int kind;
  public final CameraListItemBinder helper;
  public final CameraModel holder;

  public CameraActionCallback(CameraListItemBinder cameraListHelper, CameraModel cameraModelHolder, int kind) {
    this.kind = kind;
    helper = cameraListHelper;
    holder = cameraModelHolder;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (kind){
      case 0:
        CameraId id = holder.id;
        // The delegate must be a HomeActivityDirector. Any other implementation makes this cast
        // throw ClassCastException, and the default branch has the same requirement.
        HomeActivityDirector director = (HomeActivityDirector) helper.navigationDelegate;
        director.navigateToCameraSettings(R.id.camera_settings_menu, id, true);
        return Unit.INSTANCE;

      default:
        CameraListNavigationDelegate navigationDelegate = helper.navigationDelegate;
        CameraId idother = holder.id;
        HomeActivityDirector directorOther = (HomeActivityDirector)navigationDelegate;
        directorOther.fromCameraStatusToCameraSettings(idother);
        return Unit.INSTANCE;
        
    }
  }
}
