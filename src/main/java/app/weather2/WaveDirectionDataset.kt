/*
 * Describes a fixed dataset with values from 0 to 359, a no-data marker of 0.0 and no time offset;
 * band is the single mutable property, and all five properties feed equals, hashCode and toString.
 */
package app.weather2

import app.request.model.SpectralBand
import app.channel.TimeValue

/**
 * Equality requires the same band instance. Setting band changes hashCode, so never set it on a stored
 * hash key.
 */
class WaveDirectionDataset : WeatherDataset {
    override val code: String = "marine_DIRPW_0-SFC"
    override var band: SpectralBand? = null
    override val dataRange = 0.0..359.0
    /**
     * Stored once at construction, unlike timeOffset, which is a getter; it sits at the lower end
     * of dataRange.
     */
    override val noData: Double? = 0.0
    override val timeOffset: TimeValue?
        get() = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaveDirectionDataset) return false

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
        // Double 0.0 hashes to 0, the same as a null noData, so this step adds nothing; equals
        // still tells 0.0 from null.
        result = 31 * result + (noData?.hashCode() ?: 0)
        result = 31 * result + (timeOffset?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WaveDirectionDataset(code=$code, band=$band, dataRange=$dataRange, noData=$noData, timeOffset=$timeOffset)"
    }
}
