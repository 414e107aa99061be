package app.camera

/**
 * One battery tray's reading. isAboveBootLevel is set for the lowest bands (below 20 %), in which
 * the camera may no longer start; alert is the level code the camera sent with it.
 */
data class BatteryInfo(
    val level: BatteryLevelKind,
    val isAboveBootLevel: Boolean,
    val percentage: Int,
    val alert: AlertLevel,
)
