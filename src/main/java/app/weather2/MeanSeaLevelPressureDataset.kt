/*
 * Describes a sea-level pressure layer with a constant identifier and a closed range from 950 to
 * 1060. It has no no-data value and no time offset, and only band can be set.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand
import kotlin.ranges.ClosedFloatingPointRange

class MeanSeaLevelPressureDataset : WeatherDataset {

    override val code: String = "weather-surface_PRMSL_0-MSL"

    override var band: SpectralBand? = null

    /**
     * Both ends are included: 950.0 and 1060.0 are inside the range, while 949.9 is outside.
     */
    override val dataRange: ClosedFloatingPointRange<Double> = 950.0..1060.0

    override val noData: Double? = null
    override val timeOffset: TimeValue? = null

    override fun toString(): String {
        return "MeanSeaLevelPressureDataset(code=$code, band=$band, dataRange=$dataRange, noData=null, timeOffset=null)"
    }

    /**
     * code and dataRange are constants here, so equality comes down to band.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MeanSeaLevelPressureDataset) return false

        if (code != other.code) return false
        if (band != other.band) return false
        if (dataRange != other.dataRange) return false
        return true
    }

    /**
     * The null terms add 0, so after dataRange the running value r ends as 961 * r.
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
