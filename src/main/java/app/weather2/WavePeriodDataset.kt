/*
 * Describes a fixed dataset with values 0 to 24, noData 0.0 and null timeOffset; two instances are
 * equal exactly when they hold the same band object or both hold none.
 */
package app.weather2

import app.request.model.SpectralBand
import app.channel.TimeValue

class WavePeriodDataset : WeatherDataset {
    override val code: String = "marine_PERPW_0-SFC"
    /**
     * Starts null; writing it changes equals and hashCode results, so don't change it while the
     * instance sits in a hashed collection.
     */
    override var band: SpectralBand? = null
    override val dataRange = 0.0..24.0
    override val noData: Double? = 0.0
    override val timeOffset: TimeValue?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WavePeriodDataset) return false

        if (code != other.code) return false
        if (band !== other.band) return false
        if (dataRange != other.dataRange) return false
        if (noData != other.noData) return false
        if (timeOffset != other.timeOffset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + (band?.hashCode() ?: 0)
        result = 31 * result + dataRange.hashCode()
        result = 31 * result + (noData?.hashCode() ?: 0)
        result = 31 * result + (timeOffset?.hashCode() ?: 0)
        // Fields are mixed in declaration order with multiplier 31, matching the order in which
        // equals checks them.
        return result
    }

    override fun toString(): String {
        return "WavePeriodDataset(code=$code, band=$band, dataRange=$dataRange, noData=$noData, timeOffset=$timeOffset)"
    }
}
