/*
 * Describes a fixed dataset with a value range of 0 to 20, with noData and timeOffset both null;
 * only band can change, it starts at null, and it alone can make two instances differ.
 */
package app.weather2

import app.request.model.SpectralBand
import app.channel.TimeValue

class AirQualityHealthIndexDataset : WeatherDataset {
    override val code: String = "air-quality_AQHI-Canada_0-SFC"
    override var band: SpectralBand? = null
    override val dataRange = 0.0..20.0
    override val noData: Double?
        get() = null
    override val timeOffset: TimeValue?
        get() = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AirQualityHealthIndexDataset) return false

        if (code != other.code) return false
        // Band is compared by identity, not equals: two instances match only while both hold the
        // very same band object or both hold null.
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
        return result
    }
    override fun toString(): String {
        return "AirQualityHealthIndexDataset(code=$code, band=$band, dataRange=$dataRange, noData=$noData, timeOffset=$timeOffset)"
    }
}
