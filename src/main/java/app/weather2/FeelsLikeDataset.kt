/*
 * Describes a fixed weather dataset with a constant code and value range, no no-data marker and no
 * time offset. Only band can be changed after construction. The hand-written equals, hashCode and
 * toString all cover the same five properties.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

public class FeelsLikeDataset : WeatherDataset {

    public override val code: String = "weather-surface_APTMP_2-HTGL"

    public override var band: SpectralBand? = null

    public override val dataRange: ClosedFloatingPointRange<Double> = -62.22..54.44

    public override val noData: Double? = null

    public override val timeOffset: TimeValue? = null

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeelsLikeDataset) return false

        if (code != other.code) return false
        // Uses identity rather than equals for band, so a distinct but equal band object makes the
        // datasets unequal.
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
        // An absent noData or timeOffset adds 0 to the hash.
        result = 31 * result + (noData?.hashCode() ?: 0)
        result = 31 * result + (timeOffset?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "FeelsLikeDataset(code=$code, band=$band, dataRange=$dataRange, noData=$noData, timeOffset=$timeOffset)"
}
