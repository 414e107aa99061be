/*
 * Holds one alert's type with optional level, severity statuses and update flag.
 */
package app.camera

import app.alerts.AlertSeverity

data class AlertsModel(
    val type: AlertType,
    val level: AlertLevel? = null,
    val status: AlertSeverity? = null,
    val syncStatus: AlertSeverity? = null,
    val hasUpdate: Boolean? = null,
)
