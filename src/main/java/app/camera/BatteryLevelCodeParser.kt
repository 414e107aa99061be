package app.camera

/**
 * Reads the alert level code that the camera reports beside a battery or signal reading
 * ("low", "medium", "high", in any case). Anything else, or none, is NA.
 */
object BatteryLevelCodeParser {
    fun parse(code: String?): AlertLevel = when (code?.trim()?.lowercase()) {
        "low" -> AlertLevel.LOW
        "medium" -> AlertLevel.MEDIUM
        "high" -> AlertLevel.HIGH
        else -> AlertLevel.NA
    }
}
