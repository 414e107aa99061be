package app.camera

/**
 * The level of a camera reading's alert (LOW, MEDIUM, HIGH; NA when the camera reports none), and
 * the kind of alert that a camera card shows (SIGNAL, BATTERY, NO_PHOTOS, INSTANT_MODE,
 * PROCESSING).
 */
enum class AlertLevel {
    NA,
    LOW,
    MEDIUM,
    HIGH,
    SIGNAL,
    BATTERY,
    NO_PHOTOS,
    INSTANT_MODE,
    PROCESSING,
}
