/*
 * Describes a regional intra-cloud lightning density layer. Its identifier is made by replacing
 * {region} in a template with the constructor argument, and its range is 0 to 10 inclusive. noData
 * and timeOffset are always null, and band and code stay mutable.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand
import kotlin.ranges.ClosedFloatingPointRange

class LightningDensityIntraCloudDataset(region: String) : WeatherDataset {

    /**
     * With region "east" the result is
     * "lightning-density-archive-east_LIGHTNING-STRIKES-IC_0-EATM". code is a var, so reassigning
     * it leaves region unchanged.
     */
    override var code: String = "lightning-density-archive-{region}_LIGHTNING-STRIKES-IC_0-EATM".replace("{region}", region)

    override var band: SpectralBand? = null

    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..10.0

    override val noData: Double? = null
    override val timeOffset: TimeValue? = null

    val region: String = region

    override fun toString(): String {
        return "LightningDensityIntraCloudDataset(code=$code, band=$band, dataRange=$dataRange, noData=null, timeOffset=null, region=$region)"
    }

    /**
     * region is checked separately from code, so two instances with equal codes still differ if
     * their regions differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LightningDensityIntraCloudDataset) return false

        if (code != other.code) return false
        if (band != other.band) return false
        if (dataRange != other.dataRange) return false
        if (region != other.region) return false
        return true
    }

    /**
     * The null terms contribute 0, and region is mixed in last, in line with the fields compared
     * by equals.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + (band?.hashCode() ?: 0)
        result = 31 * result + dataRange.hashCode()
        result = 31 * result + (null?.hashCode() ?: 0)
        result = 31 * result + (null?.hashCode() ?: 0)
        result = 31 * result + region.hashCode()
        return result
    }
}
