/*
 * Describes a regional hail-size layer. Its identifier is built by putting the constructor's
 * region into a template, and its range runs from 0 to 101.6 with both ends included. It has no
 * no-data value or time offset.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand
import kotlin.ranges.ClosedFloatingPointRange

class HailSizeDataset(region: String) : WeatherDataset {

    /**
     * For region "east" this gives "hail-threats-archive-east_MESH_0-SFC". code is a var, so it
     * can be reassigned apart from region, and equals checks both.
     */
    override var code: String = "hail-threats-archive-{region}_MESH_0-SFC"
        .replace("{region}", region)

    override var band: SpectralBand? = null

    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..101.6

    override val noData: Double? = null
    override val timeOffset: TimeValue? = null

    val region: String = region

    override fun toString(): String {
        return "HailSizeDataset(code=$code, band=$band, dataRange=$dataRange, noData=null, timeOffset=null, region=$region)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HailSizeDataset) return false

        if (code != other.code) return false
        if (band != other.band) return false
        if (dataRange != other.dataRange) return false
        if (region != other.region) return false
        return true
    }

    /**
     * The null terms add 0, and region is mixed in last, so the hash covers the same fields that
     * equals compares.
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
