/*
 * Describes a WeatherDataset with a 0 to 0.21167 default value range; band is a var constructor
 * property, so reassigning it changes equals and hashCode.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

data class PrecipitationRateDataset(
    override val code: String = "weather-surface_PRATE_0-SFC",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..0.21167,
    override val noData: Double? = null,
    override val timeOffset: TimeValue? = null
) : WeatherDataset
