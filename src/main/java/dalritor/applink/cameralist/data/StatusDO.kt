/*
 * Holds a status record that Moshi reads through an adapter it generates. Every property is
 * nullable and defaults to null, so a key missing from the JSON leaves its property null.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass

/**
 * The signal property is read and written through SignalDOJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class StatusDO(
    val model: String? = null,
    val batteries: List<Int>? = null,
    val batteryLevels: List<String>? = null,
    val activePowerSource: Int? = null,
    val powerSources: List<PowerSourcesDO>? = null,
    val lastUpdate: String? = null,
    val signal: SignalDO? = null,
    val sim: String? = null,
    val update: UpdateDO? = null,
    val memory: MemoryDO? = null,
    val temperature: TemperatureDO? = null,
    val installDate: String? = null,
    val version: String? = null,
    val capability: CapabilityDO? = null,
    val coordinates: List<CameraStatusCoordinatesDO>? = null,
    val permanentlyShutdown: Boolean? = null,
    val batteryType: String? = null,
)
