package app.camera

/**
 * How serious a camera's battery or signal state is.
 */
enum class AlertLevel {
    NA,
    LOW,
    MEDIUM,
    HIGH,
}
