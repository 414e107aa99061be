package app.camera

/**
 * The battery types that the status screen names; a power source of any other type is shown
 * without one.
 */
enum class BatteryModelSpec(val value: String) {
    ALKALINE("ALKALINE"),
    LITHIUM("LITHIUM"),
    RECHARGEABLE("RECHARGEABLE"),
    SOLAR("SOLAR"),
    TWELVE_VOLT("12V"),
}
