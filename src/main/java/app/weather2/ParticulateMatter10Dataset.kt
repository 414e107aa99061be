/*
 * Describes a WeatherDataset with a fixed default code, a 0 to 1000 default value range and null
 * band, no-data value and time offset.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

data class ParticulateMatter10Dataset(
    override val code: String = "air-quality_PM10_0-SFC",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0 .. 1000.0,
    override val noData: Double? = null,
    override val timeOffset: TimeValue? = null
) : WeatherDataset
