package app.weather2

import app.request.model.SpectralBand
import app.channel.TimeValue
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Temperature
 */
data class TemperatureDataset(
    override val code: String = "weather-surface_TMP_2-HTGL",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = -62.22..54.44, // -80..130 Fahrenheit
    override val noData: Double? = null,
    override val timeOffset: TimeValue? = null
) : WeatherDataset
