package app.weather2

import app.request.model.SpectralBand
import app.channel.TimeValue
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Tide
 */
data class TideDataset(
    override val code: String = "marine_TIDE_0-SFC",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = -12.192..12.192, // -40..40 Feet
    override val noData: Double? = 0.0,
    override val timeOffset: TimeValue? = null
) : WeatherDataset
