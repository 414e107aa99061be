package app.camera

/**
 * The battery readings of a camera, one per tray (null where the camera has no such tray or sent
 * no reading). expandable is set when the camera reports its power sources one by one.
 */
data class BatteriesModel(
    val battery: BatteryInfo?,
    val solar: BatteryInfo?,
    val twelveVolt: BatteryInfo?,
    val tray1: BatteryInfo?,
    val tray2: BatteryInfo?,
    val expandable: Boolean = false,
    val hasLowBattery: Boolean = false,
) {
    /** True when at least one tray has a reading. */
    val isPresent: Boolean
        get() = battery != null || solar != null || twelveVolt != null || tray1 != null || tray2 != null

    fun getInternalBattery(): BatteryInfo? = battery

    fun getSolarBattery(): BatteryInfo? = solar

    fun getTwelveVoltBattery(): BatteryInfo? = twelveVolt

    fun getTray1Battery(): BatteryInfo? = tray1

    fun getTray2Battery(): BatteryInfo? = tray2
}
