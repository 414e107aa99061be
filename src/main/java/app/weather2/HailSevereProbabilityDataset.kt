/*
 * Describes a region-specific WeatherDataset whose default value range is 0 to 100, with null
 * band, no-data value and time offset.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

data class HailSevereProbabilityDataset(
    override var code: String = "hail-threats-archive-{region}_POSH_0-SFC",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0 .. 100.0,
    override val noData: Double? = null,
    override val timeOffset: TimeValue? = null,
    val region: String
) : WeatherDataset {
    /**
     * Region "eu" yields "hail-threats-archive-eu_POSH_0-SFC"; copy() passes the already
     * substituted code back in, so the replace then changes nothing.
     */
    init {
        // The code template carries a placeholder for the region
        code = code.replace("{region}", region)
    }
}
