package app.cameralist.controller

/**
 * Where a battery sits. The names are the locations the camera reports (valueOf is used on them).
 */
enum class BatteryTray {
    INTERNAL,
    SOLAR,
    TWELVEVOLT,
    TRAY1,
    TRAY2,
    UNKNOWN,
}
