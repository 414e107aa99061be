/*
 * Plain immutable holder for the text of a charging battery warning.
 */
package charging.battery

data class ChargingBatteryWarningModel(
    val title: String,
    val subtitle: String,
    val body: String,
    val secondBody: String,
    val actionButton: String,
)
