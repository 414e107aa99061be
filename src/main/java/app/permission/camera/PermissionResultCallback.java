/*
 * Callback contract that receives an action string together with the device ID it concerns.
 */
package app.permission.camera;

import app.device.model.DeviceId;

public interface PermissionResultCallback {

    void handleResult(String action, DeviceId deviceId);
}
