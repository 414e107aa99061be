package app.model

/**
 * The unit system of the user's account; UNKNOWN until the account says.
 */
enum class MeasurementUnit {
    METRIC,
    IMPERIAL,
    UNKNOWN;

    /** The unit as the account and the camera settings write it, such as "metric". */
    val value: String get() = name.lowercase()

    /** The temperature symbol of this unit ("°C", "°F"; none while UNKNOWN). */
    val symbol: String get() = when (this) {
        METRIC -> "°C"
        IMPERIAL -> "°F"
        UNKNOWN -> ""
    }

    /** The temperature shown in this unit, from a reading in [measurementUnit]. */
    fun convert(temperatureCelsius: Int, measurementUnit: MeasurementUnit): Int = when {
        this == METRIC && measurementUnit == IMPERIAL -> Math.round((temperatureCelsius - 32) * 5 / 9.0).toInt()
        this == IMPERIAL && measurementUnit == METRIC -> Math.round(temperatureCelsius * 9 / 5.0 + 32).toInt()
        else -> temperatureCelsius
    }
}
