package app.weather2

import app.request.model.SpectralBand
import app.channel.TimeValue
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Surge
 */
data class SurgeDataset(
    override val code: String = "marine_SURGE_0-SFC",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..5.0,
    override val noData: Double? = 0.0,
    override val timeOffset: TimeValue? = null
) : WeatherDataset
