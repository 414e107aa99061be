/*
 * Describes a WeatherDataset with a 0 to 7.9248 default value range and null defaults for band,
 * no-data value and time offset.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

data class SnowDepthDataset(
    override val code: String = "forecast_SNOD_0-SFC",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..7.9248,
    override val noData: Double? = null,
    override val timeOffset: TimeValue? = null
) : WeatherDataset
