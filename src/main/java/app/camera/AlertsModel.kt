package app.camera

/**
 * Only type is required; every other field defaults to null.
 */
data class AlertsModel(
    val type: AlertType,
    val level: AlertLevel? = null,
    val status: HealthAlertSeverity? = null,
    val syncStatus: HealthCheckStatus? = null,
    val hasUpdate: Boolean? = null,
)
