/*
 * Describes a fixed dataset whose values span 0 to 16093.4, with null noData and timeOffset;
 * instances built separately are equal until one of them is given a band.
 */
package app.weather2

import app.request.model.SpectralBand
import app.channel.TimeValue

class VisibilityDataset : WeatherDataset {
    override val code: String = "weather-surface_VIS_0-SFC"
    override var band: SpectralBand? = null
    override val dataRange = 0.0..16093.4
    override val noData: Double?
        get() = null
    override val timeOffset: TimeValue?
        get() = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisibilityDataset) return false

        if (code != other.code) return false
        // Comparing by reference means setting equal-but-distinct band objects on two descriptors
        // makes them unequal.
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
        // noData and timeOffset are always null here, so each of these two steps adds 0.
        result = 31 * result + (noData?.hashCode() ?: 0)
        result = 31 * result + (timeOffset?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VisibilityDataset(code=$code, band=$band, dataRange=$dataRange, noData=$noData, timeOffset=$timeOffset)"
    }
}
