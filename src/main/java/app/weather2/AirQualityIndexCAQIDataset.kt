/*
 * Describes the fixed dataset with values 0 to 200, nothing set for noData or timeOffset, and a
 * band slot that callers may fill after construction.
 */
package app.weather2

import app.request.model.SpectralBand
import app.channel.TimeValue

class AirQualityIndexCAQIDataset : WeatherDataset {
    override val code: String = "air-quality_AQI-CAQI_0-SFC"
    override var band: SpectralBand? = null
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..200.0
    override val noData: Double?
        get() = null
    override val timeOffset: TimeValue?
        get() = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AirQualityIndexCAQIDataset) return false

        if (code != other.code) return false
        // Identity check on band: distinct band objects make instances unequal even if those bands
        // compare equal, while hashCode uses band.hashCode(), so such instances may still share a
        // hash.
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
        // Lists every field that equals checks, so printing two descriptors shows where they
        // differ.
        return "AirQualityIndexCAQIDataset(code=$code, band=$band, dataRange=$dataRange, noData=$noData, timeOffset=$timeOffset)"
    }
}
