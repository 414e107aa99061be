package app.camera

/**
 * What a camera health-check alert is about.
 */
enum class AlertType {
    POWER_SOURCE,
    SIGNAL,
    FIRMWARE_UPDATE,
}
