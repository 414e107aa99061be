/*
 * Pairs a camera with one alert: its type, severity, description text and the drawable shown with
 * it.
 */
package app.alerts

import androidx.annotation.DrawableRes
import app.camera.AlertType
import app.camera.CameraModel

data class HealthCheckAlertItem(val cameraModel: CameraModel,
                                val type: AlertType,
                                val healthStatus: AlertSeverity,
                                val description: String,
                                @DrawableRes val iconRes: Int)
