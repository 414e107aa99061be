/*
 * Describes a WeatherDataset with a 0 to 255 default value range, the same range
 * RadarPrecipitationTypeDataset uses, under a different default code.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

data class PrecipitationTypeDataset(
    override val code: String = "weather-surface_PTYPE_0-SFC",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..255.0,
    override val noData: Double? = null,
    override val timeOffset: TimeValue? = null
) : WeatherDataset
