/*
 * Describes one weather layer with a constant identifier, a closed value range from 0 to 100 with
 * both ends included, and no no-data value or time offset. Only band is mutable.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand
import kotlin.ranges.ClosedFloatingPointRange

class CloudCoverDataset : WeatherDataset {

    override val code: String = "weather-surface_TCDC_0-SFC"

    override var band: SpectralBand? = null

    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..100.0

    override val noData: Double? = null
    override val timeOffset: TimeValue? = null

    override fun toString(): String {
        return "CloudCoverDataset(code=$code, band=$band, dataRange=$dataRange, noData=null, timeOffset=null)"
    }

    /**
     * Both code and dataRange are fixed, so equality between two instances depends on band alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CloudCoverDataset) return false

        if (code != other.code) return false
        if (band != other.band) return false
        if (dataRange != other.dataRange) return false
        return true
    }

    /**
     * The two null terms contribute 0, so they just scale the running value by 31 twice, for 961
     * in total.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + (band?.hashCode() ?: 0)
        result = 31 * result + dataRange.hashCode()
        result = 31 * result + (null?.hashCode() ?: 0)
        result = 31 * result + (null?.hashCode() ?: 0)
        return result
    }
}
