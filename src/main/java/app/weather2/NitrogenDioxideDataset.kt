/*
 * Describes an air-quality dataset whose code, 0 to 100 value range, missing no-data marker and
 * missing time offset are all fixed. Band is the single settable property. Equals, hashCode and
 * toString are spelled out over those five values and agree with one another.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

public class NitrogenDioxideDataset : WeatherDataset {

    public override val code: String = "air-quality_NO2_0-SFC"

    public override var band: SpectralBand? = null

    public override val dataRange: ClosedFloatingPointRange<Double> = 0.0..100.0

    public override val noData: Double? = null

    public override val timeOffset: TimeValue? = null

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NitrogenDioxideDataset) return false

        if (code != other.code) return false
        // Band identity, not band equality, decides this check.
        if (band !== other.band) return false
        if (dataRange != other.dataRange) return false
        if (noData != other.noData) return false
        if (timeOffset != other.timeOffset) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = code.hashCode()
        // A null band yields 0 here, since Kotlin's hashCode on a nullable receiver returns 0 for
        // null.
        result = 31 * result + band.hashCode()
        result = 31 * result + dataRange.hashCode()
        result = 31 * result + (noData?.hashCode() ?: 0)
        result = 31 * result + (timeOffset?.hashCode() ?: 0)
        return result
    }

    public override fun toString() : String =
        "NitrogenDioxideDataset(code=$code, band=$band, dataRange=$dataRange, noData=$noData, timeOffset=$timeOffset)"
}
