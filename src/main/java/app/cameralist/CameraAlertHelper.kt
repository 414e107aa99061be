package app.cameralist

import app.alerts.AlertSeverity
import app.camera.AlertsModel
import app.camera.CameraModel

/** The alerts of a camera that ask for the user's attention. */
class CameraAlertHelper {

    /** A firmware update, or a power source or signal that is not good. */
    fun getAlerts(camera: CameraModel): List<AlertsModel> =
        camera.cameraAlerts.filter {
            it.hasUpdate == true || it.status == AlertSeverity.WARNING || it.status == AlertSeverity.CRITICAL
        }
}
