/*
 * Describes a WeatherDataset with a fixed default code and a 0 to 300 default value range, whose
 * band can still be reassigned after construction.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

data class ParticulateMatter25Dataset(
    override val code: String = "air-quality_PM2P5_0-SFC",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..300.0,
    override val noData: Double? = null,
    override val timeOffset: TimeValue? = null
) : WeatherDataset
