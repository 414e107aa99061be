package app.alerts

/**
 * How serious a camera health-check finding is, as the server sends it ("warning", "critical");
 * GOOD when the check found nothing, NA when the text is unknown.
 */
enum class AlertSeverity {
    NA,
    GOOD,
    WARNING,
    CRITICAL,
}
