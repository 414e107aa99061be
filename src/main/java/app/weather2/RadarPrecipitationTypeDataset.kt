/*
 * Describes a WeatherDataset with its own default code, a 0 to 255 default value range and a band
 * that can be reassigned later.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

data class RadarPrecipitationTypeDataset(
    override val code: String = "precip_PTYPESMPL_0-SFC",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..255.0,
    override val noData: Double? = null,
    override val timeOffset: TimeValue? = null
) : WeatherDataset
