/*
 * Describes a WeatherDataset with a -100 to 100 default range; its default no-data value 0.0 lies
 * inside that range and is the only non-null default among these datasets.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

data class SeaSurfaceTemperatureDataset(
    override val code: String = "marine_WTMP_0-SFC",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = -100.0.. 100.0,
    override val noData: Double? = 0.0,
    override val timeOffset: TimeValue? = null
) : WeatherDataset
