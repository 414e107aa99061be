/*
 * Describes one fixed weather dataset: a constant code and value range, no no-data marker, no time
 * offset, and a band that can be set. Equality, hashing and toString are written by hand over
 * those five properties.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

public class DewPointDataset : WeatherDataset {

    public override val code: String = "weather-surface_DPT_2-HTGL"

    public override var band: SpectralBand? = null

    public override val dataRange: ClosedFloatingPointRange<Double> = -84.44..32.22

    public override val noData: Double? = null

    public override val timeOffset: TimeValue? = null

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DewPointDataset) return false

        if (code != other.code) return false
        // Band is matched by reference, so two equal datasets must hold the same band instance, or
        // both hold null.
        if (band !== other.band) return false
        if (dataRange != other.dataRange) return false
        if (noData != other.noData) return false
        if (timeOffset != other.timeOffset) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = code.hashCode()
        // A null band hashes to 0 through Kotlin's nullable hashCode extension.
        result = 31 * result + band.hashCode()
        result = 31 * result + dataRange.hashCode()
        result = 31 * result + (noData?.hashCode() ?: 0)
        result = 31 * result + (timeOffset?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "DewPointDataset(code=$code, band=$band, dataRange=$dataRange, noData=$noData, timeOffset=$timeOffset)"
}
