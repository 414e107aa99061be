/*
 * Describes a regional cloud-to-ground lightning density layer. Its identifier comes from
 * substituting the constructor's region into a template, and its closed range runs from 0 to 10.
 * It has no no-data value or time offset, and only band and code can be reassigned.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand
import kotlin.ranges.ClosedFloatingPointRange

class LightningDensityCloudToGroundDataset(region: String) : WeatherDataset {

    /**
     * For region "east" this yields "lightning-density-archive-east_LIGHTNING-STRIKES-CG_0-SFC".
     * Because code is a var, it may stop matching region later.
     */
    override var code: String = "lightning-density-archive-{region}_LIGHTNING-STRIKES-CG_0-SFC".replace("{region}", region)

    override var band: SpectralBand? = null

    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..10.0

    override val noData: Double? = null
    override val timeOffset: TimeValue? = null

    val region: String = region

    override fun toString(): String {
        return "LightningDensityCloudtoGroundDataset(code=$code, band=$band, dataRange=$dataRange, noData=null, timeOffset=null, region=$region)"
    }

    /**
     * Compares code, band, dataRange and region. noData and timeOffset are left out because they
     * are null in every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LightningDensityCloudToGroundDataset) return false

        if (code != other.code) return false
        if (band != other.band) return false
        if (dataRange != other.dataRange) return false
        if (region != other.region) return false
        return true
    }

    /**
     * Each null term adds 0, and region comes last, in the same field order that equals uses.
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
