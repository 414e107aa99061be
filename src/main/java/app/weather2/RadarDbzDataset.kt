/*
 * Describes a WeatherDataset with a 0 to 87 default value range and null defaults for band,
 * no-data value and time offset.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

data class RadarDbzDataset(
    override val code: String = "precip_REFC_0-SFC",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..87.0,
    override val noData: Double? = null,
    override val timeOffset: TimeValue? = null
) : WeatherDataset
