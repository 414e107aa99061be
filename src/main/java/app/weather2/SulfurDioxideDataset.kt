package app.weather2

import app.request.model.SpectralBand
import app.channel.TimeValue
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Sulfur Dioxide
 */
data class SulfurDioxideDataset(
    override val code: String = "air-quality_SO2_0-SFC",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..100.0,
    override val noData: Double? = null,
    override val timeOffset: TimeValue? = null
) : WeatherDataset
