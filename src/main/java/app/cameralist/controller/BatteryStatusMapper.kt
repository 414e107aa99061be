/*
 * Maps raw camera status and power-source fields into battery, SD-card, signal and temperature
 * values for the camera list. The main path is createBatteryModel. It builds a tray-to-BatteryInfo
 * map, taking the power-source list when present and otherwise the positional batteryLevel list
 * with model-specific rules. From that map it derives BatteriesModel. resolveActiveSource and
 * resolveSourceType read the same power-source list to pick one tray or type, using the same
 * location/type rules as the map. The companion helpers are independent static conversions.
 */
package app.cameralist.controller

import app.applink.prefs.CameraSecurityInfo
import app.camera.AlertLevel
import app.camera.BatteriesModel
import app.camera.BatteryInfo
import app.camera.BatteryLevelCodeParser
import app.camera.BatteryLevelKind
import app.camera.BatteryModelSpec
import app.camera.CameraUtils
import app.camera.PowerLevel
import app.camera.SdCardInfo
import app.device.model.DeviceModel
import app.model.MeasurementUnit
import logging.printer.LogcatPrinter
import dalritor.applink.cameralist.data.ConfigDO
import dalritor.applink.cameralist.data.PowerSourcesDO
import dalritor.applink.cameralist.data.SignalDO
import dalritor.applink.cameralist.data.StatusDO

/**
 * Stateless mapping layer that turns raw StatusDO DTO fields into domain objects (BatteryInfo,
 * BatteriesModel, SdCardInfo, PowerLevel, LogcatPrinter, CameraSecurityInfo).
 */
class BatteryStatusMapper(val batteryHelper: LevelFactory = LevelFactory()) {

    /**
     * A null value in the returned map means a tray slot exists but carries no reading. Trays
     * never put in the map also read back as null, so BatteriesModel sees both cases alike.
     */
    fun createBatteryModel(
        batteryLevel: List<Any>?,
        batteryLevelExtended: List<String>?,
        powerSources: List<PowerSourcesDO>?,
        model: String?,
        batteryType: String?,
        batteryCharging: Boolean
    ): BatteriesModel {

        val batteryMap = HashMap<BatteryTray, BatteryInfo?>()
        val safeModel = model ?: ""

        // FLEX-PLUS enters this branch even with a null or empty power-source list. The loop then
        // does nothing and only the placeholder trays below are added.
        if (!powerSources.isNullOrEmpty() || safeModel == "FLEX-PLUS") {
            powerSources?.forEach { ps ->
                val tray: BatteryTray = when {
                    // EXTERNAL takes precedence over SOLAR, so an external solar source lands in
                    // TWELVEVOLT. The same precedence is repeated in resolveActiveSource and must
                    // stay in step with it.
                    ps.location == "EXTERNAL" -> BatteryTray.TWELVEVOLT
                    ps.type == "SOLAR" -> BatteryTray.SOLAR
                    else -> trayFrom(ps.location ?: "")
                }

                // A source reporting 0 % and 0 V carries no battery info.
                val isSentinel = ps.percentage == 0 && ps.voltage?.toInt() == 0
                // Each source maps to one of three outcomes. A sentinel gives null, a missing
                // percentage gives an NA reading with 0 and no alert, and otherwise a level comes
                // from the percentage with its parsed level code.
                val info: BatteryInfo? = when {
                    isSentinel -> null
                    ps.percentage == null -> BatteryInfo(BatteryLevelKind.LEVEL_NA, false, 0, AlertLevel.NA)
                    else -> {
                        val alert = BatteryLevelCodeParser.parse(ps.level)
                        batteryHelper.createLevel(ps.percentage, batteryCharging, alert)
                    }
                }
                // Sources sharing a tray overwrite each other, so the last one in list order wins.
                batteryMap[tray] = info
            }
            if (safeModel == "FLEX-PLUS") {
                // putIfAbsent keeps any reading set by the loop and only guarantees these three
                // trays appear, possibly as null.
                batteryMap.putIfAbsent(BatteryTray.TRAY1, null)
                batteryMap.putIfAbsent(BatteryTray.TRAY2, null)
                batteryMap.putIfAbsent(BatteryTray.TWELVEVOLT, null)
            }
        } else if (!batteryLevel.isNullOrEmpty()) {
            // Without power sources the tray of each reading depends on its position in
            // batteryLevel plus the model name and battery type.
            val levelsSize = batteryLevel.size
            val is12V = batteryType == "12V"
            when (levelsSize) {
                1 -> {
                    if (safeModel.contains("LINK-MICRO-S")) {
                        batteryMap[BatteryTray.INTERNAL] = null
                        // The extended code list is re-parsed in full for every createLevelAt call
                        // and passed whole along with the index.
                        batteryMap[BatteryTray.SOLAR] = batteryHelper.createLevelAt(batteryLevel, 0, batteryCharging, batteryLevelExtended?.mapTo(ArrayList()) { BatteryLevelCodeParser.parse(it) })
                        batteryMap[BatteryTray.TWELVEVOLT] = null
                    } else {
                        batteryMap[BatteryTray.INTERNAL] = batteryHelper.createLevelAt(batteryLevel, 0, batteryCharging, batteryLevelExtended?.mapTo(ArrayList()) { BatteryLevelCodeParser.parse(it) })
                        batteryMap[BatteryTray.SOLAR] = null
                        batteryMap[BatteryTray.TWELVEVOLT] = null
                    }
                }

                2 -> {
                    if (safeModel.contains("FLEX")) {
                        // On FLEX models batteryType 12V moves the reading at index 1 into
                        // TWELVEVOLT and blanks INTERNAL. For example, with 2 levels and 12V,
                        // INTERNAL is null and TWELVEVOLT comes from index 1.
                        batteryMap[BatteryTray.INTERNAL] = if (is12V) null else batteryHelper.createLevelAt(batteryLevel, 0, batteryCharging, batteryLevelExtended?.mapTo(ArrayList()) { BatteryLevelCodeParser.parse(it) })
                        batteryMap[BatteryTray.SOLAR] = null
                        batteryMap[BatteryTray.TWELVEVOLT] = if (is12V) batteryHelper.createLevelAt(batteryLevel, 1, batteryCharging, batteryLevelExtended?.mapTo(ArrayList()) { BatteryLevelCodeParser.parse(it) }) else null
                    } else {
                        batteryMap[BatteryTray.INTERNAL] = batteryHelper.createLevelAt(batteryLevel, 0, batteryCharging, batteryLevelExtended?.mapTo(ArrayList()) { BatteryLevelCodeParser.parse(it) })
                        batteryMap[BatteryTray.SOLAR] = batteryHelper.createLevelAt(batteryLevel, 1, batteryCharging, batteryLevelExtended?.mapTo(ArrayList()) { BatteryLevelCodeParser.parse(it) })
                        batteryMap[BatteryTray.TWELVEVOLT] = null
                    }
                }

                3 -> {
                    if (safeModel.contains("FLEX")) {
                        batteryMap[BatteryTray.INTERNAL] = if (is12V) null else batteryHelper.createLevelAt(batteryLevel, 0, batteryCharging, batteryLevelExtended?.mapTo(ArrayList()) { BatteryLevelCodeParser.parse(it) })
                        // For a three-level FLEX the solar reading is always index 2, whatever the
                        // battery type.
                        batteryMap[BatteryTray.SOLAR] = batteryHelper.createLevelAt(batteryLevel, 2, batteryCharging, batteryLevelExtended?.mapTo(ArrayList()) { BatteryLevelCodeParser.parse(it) })
                        batteryMap[BatteryTray.TWELVEVOLT] = if (is12V) batteryHelper.createLevelAt(batteryLevel, 1, batteryCharging, batteryLevelExtended?.mapTo(ArrayList()) { BatteryLevelCodeParser.parse(it) }) else null
                    }
                }
            }
        }

        var hasAnyBattery = false
        var anyAboveBoot = 0
        for ((tray, info) in batteryMap) {
            if (info != null && tray != BatteryTray.TWELVEVOLT) {
                if (!info.isAboveBootLevel) anyAboveBoot++
                hasAnyBattery = true
            }
        }
        val hasLowBattery = hasAnyBattery && anyAboveBoot == 0

        // expandable is true only when the power-source list itself is non-empty, so a FLEX-PLUS
        // without sources is not expandable.
        return BatteriesModel(
            batteryMap[BatteryTray.INTERNAL],
            batteryMap[BatteryTray.SOLAR],
            batteryMap[BatteryTray.TWELVEVOLT],
            batteryMap[BatteryTray.TRAY1],
            batteryMap[BatteryTray.TRAY2],
            expandable = powerSources != null && powerSources.isNotEmpty(),
            hasLowBattery = hasLowBattery
        )
    }

    /**
     * Yields a source type name only when it equals a BatteryModelSpec value, otherwise an empty
     * string. For trays other than INTERNAL and TRAY2 the model string is the candidate checked.
     */
    fun resolveSourceType(powerSources: List<PowerSourcesDO>?, internalType: BatteryTray, model: String?): String {
        var sourceType = model ?: ""
        if (!powerSources.isNullOrEmpty()) {
            when (internalType) {
                BatteryTray.INTERNAL -> {
                    // The internal non-solar source is preferred, with TRAY1's type as the
                    // fallback. If neither exists the result is empty.
                    val internalSource = powerSources.firstOrNull {
                        it.location == "INTERNAL" && it.type != "SOLAR"
                    }
                    val tray1 = powerSources.firstOrNull { it.location == "TRAY1" }
                    sourceType = internalSource?.type ?: tray1?.type ?: ""
                }

                BatteryTray.TRAY2 -> {
                    sourceType = powerSources.firstOrNull { it.location == "TRAY2" }?.type ?: ""
                }

                else -> Unit
            }
        }
        return if (BatteryModelSpec.entries.any { it.value == sourceType }) sourceType else ""
    }

    /**
     * Resolves the active power source from the status. Without power sources (and not a FLEX-PLUS)
     * it is inferred from [batteryModel]; otherwise [StatusDO.activePowerSource] selects it.
     */
    fun resolveActiveSource(sdo: StatusDO?, batteryModel: BatteriesModel): BatteryTray {
        val model = sdo?.model ?: ""
        val is12v = sdo?.batteryType == "12V"
        val activePowerSource = sdo?.activePowerSource ?: -1
        val powerSources = sdo?.powerSources ?: emptyList()
        // Without power sources the tray is inferred. FLEX with 12V gives TWELVEVOLT, and a
        // positive solar percentage (or, on FLEX, SOLAR battery type) gives SOLAR. Anything else
        // gives INTERNAL.
        if (powerSources.isEmpty() && model != "FLEX-PLUS") {
            return when {
                model.contains("FLEX") -> when {
                    is12v -> BatteryTray.TWELVEVOLT
                    (batteryModel.solar?.percentage ?: 0) > 0 ||
                            sdo?.batteryType == "SOLAR" -> BatteryTray.SOLAR

                    else -> BatteryTray.INTERNAL
                }

                (batteryModel.solar?.percentage ?: 0) > 0 -> BatteryTray.SOLAR
                else -> BatteryTray.INTERNAL
            }
        }
        // activePowerSource is an index into powerSources, and a missing value defaults to -1. An
        // index of -1, one past the end, or a FLEX-PLUS with an empty list all give UNKNOWN.
        return if (activePowerSource >= 0 && activePowerSource < powerSources.size) {
            val ps: PowerSourcesDO = powerSources[activePowerSource]
            when {
                ps.location == "EXTERNAL" -> BatteryTray.TWELVEVOLT
                ps.type == "SOLAR" -> BatteryTray.SOLAR
                else -> trayFrom(ps.location ?: "")
            }
        } else {
            BatteryTray.UNKNOWN
        }
    }

    /**
     * valueOf matches constant names exactly and case-sensitively. Any location not spelled as a
     * tray constant becomes UNKNOWN instead of throwing.
     */
    private fun trayFrom(name: String): BatteryTray = try {
        BatteryTray.valueOf(name)
    } catch (e: IllegalArgumentException) {
        BatteryTray.UNKNOWN
    }

    companion object {
        /**
         * Matches on the device id or any listed variant and returns the first match's iconUrl. A
         * null model or no match gives null.
         */
        fun findDeviceName(model: String?, devices: List<DeviceModel>): String? {
            model ?: return null
            val matchedDevice: DeviceModel? =
                devices.firstOrNull { it.id.value == model || it.variants.contains(model) }
            return matchedDevice?.iconUrl
        }

        fun memoryUsage(sdo: StatusDO?, toolbarVisible: Boolean): SdCardInfo {
            // A missing status or memory block reports 0 used of 0, and missing used or size
            // fields also default to 0.
            val memory = sdo?.memory ?: return SdCardInfo(0, 0, toolbarVisible)
            return SdCardInfo(memory.used ?: 0, memory.size ?: 0, toolbarVisible)
        }

        fun signalLevel(disconnected: Boolean, signal: SignalDO?): LogcatPrinter {
            // Every failure path returns the same NA value, with 0 percent and the low-signal flag
            // set.
            if (disconnected) return LogcatPrinter(PowerLevel.LEVEL_NA, 0, true, AlertLevel.NA)
            val processed = signal?.processed
                ?: return LogcatPrinter(PowerLevel.LEVEL_NA, 0, true, AlertLevel.NA)
            // Only bars 0 to 5 are accepted. A bar of 6 or null falls to the NA return.
            val level: PowerLevel = when (processed.bar) {
                0 -> PowerLevel.LEVEL_0
                1 -> PowerLevel.LEVEL_1
                2 -> PowerLevel.LEVEL_2
                3 -> PowerLevel.LEVEL_3
                4 -> PowerLevel.LEVEL_4
                5 -> PowerLevel.LEVEL_5
                else -> null
            } ?: return LogcatPrinter(PowerLevel.LEVEL_NA, 0, true, AlertLevel.NA)
            val percentage = processed.percentage ?: return LogcatPrinter(PowerLevel.LEVEL_NA, 0, true, AlertLevel.NA)
            val lowSignal = processed.lowSignal ?: return LogcatPrinter(PowerLevel.LEVEL_NA, 0, true, AlertLevel.NA)
            return LogcatPrinter(level, percentage, lowSignal, BatteryLevelCodeParser.parse(processed.level))
        }

        fun temperature(sdo: StatusDO?, cdo: ConfigDO?): CameraSecurityInfo {
            // A missing temperature is read as 0 and still converted and shown.
            val value = sdo?.temperature?.value ?: 0
            var measurementUnit = CameraUtils.parseUnits(sdo?.temperature?.unit)
            val configUnit = CameraUtils.parseUnits(cdo?.temperatureUnit ?: "")
            // An UNKNOWN status unit is read as the config unit; a known config unit is the one shown.
            if (measurementUnit == MeasurementUnit.UNKNOWN) measurementUnit = configUnit
            // convert is called on the config unit with the status unit as its argument. When both
            // are the same, for example status UNKNOWN and config resolved to the same unit, it
            // converts a unit to itself.
            val converted = configUnit.convert(value, measurementUnit)
            return CameraSecurityInfo().also {
                it.temperatureValue = converted
                it.measurementUnit = configUnit.takeIf { unit -> unit != MeasurementUnit.UNKNOWN } ?: measurementUnit
            }
        }
    }
}
