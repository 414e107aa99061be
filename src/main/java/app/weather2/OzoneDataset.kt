/*
 * Describes an air-quality dataset with a fixed code, a 0 to 300 value range, no no-data marker
 * and no time offset, plus a band that callers may set. Equals, hashCode and toString are written
 * out over those five properties.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

public class OzoneDataset : WeatherDataset {

    public override val code: String = "air-quality_O3_0-SFC"

    public override var band: SpectralBand? = null

    public override val dataRange: ClosedFloatingPointRange<Double> = 0.0..300.0

    public override val noData: Double? = null

    public override val timeOffset: TimeValue? = null

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OzoneDataset) return false

        if (code != other.code) return false
        // Requires the identical band instance, or null on both sides.
        if (band !== other.band) return false
        if (dataRange != other.dataRange) return false
        if (noData != other.noData) return false
        if (timeOffset != other.timeOffset) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + band.hashCode()
        result = 31 * result + dataRange.hashCode()
        result = 31 * result + (noData?.hashCode() ?: 0)
        // The multiplier 31 folds each property into the running hash in declaration order, and
        // nulls contribute 0.
        result = 31 * result + (timeOffset?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "OzoneDataset(code=$code, band=$band, dataRange=$dataRange, noData=$noData, timeOffset=$timeOffset)"

}
