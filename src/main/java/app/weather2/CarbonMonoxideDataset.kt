/*
 * Describes one weather layer with a constant identifier, a closed value range from 0 to 1000, and
 * neither a no-data value nor a time offset. Only band can change after construction.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand
import kotlin.ranges.ClosedFloatingPointRange

class CarbonMonoxideDataset : WeatherDataset {

    override val code: String = "air-quality_CO_0-SFC"

    override var band: SpectralBand? = null

    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..1000.0

    override val noData: Double? = null
    override val timeOffset: TimeValue? = null

    override fun toString(): String {
        return "CarbonMonoxideDataset(code=$code, band=$band, dataRange=$dataRange, noData=null, timeOffset=null)"
    }

    /**
     * Since code and dataRange are constants, two instances are equal exactly when their bands are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CarbonMonoxideDataset) return false

        if (code != other.code) return false
        if (band != other.band) return false
        if (dataRange != other.dataRange) return false
        return true
    }

    /**
     * Each null term adds 0 and so only multiplies by 31: after dataRange, a running value r
     * becomes 961 * r.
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
