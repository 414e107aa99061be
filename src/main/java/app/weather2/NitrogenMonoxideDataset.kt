/*
 * Describes an air-quality dataset with the same fixed 0 to 100 range, absent no-data marker and
 * absent time offset as the nitrogen dioxide dataset, differing only in its code. Band is the one
 * property callers may set. Equality and hashing are hand-written over all five properties.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

public class NitrogenMonoxideDataset : WeatherDataset {

    public override val code: String = "air-quality_NO_0-SFC"

    public override var band: SpectralBand? = null

    public override val dataRange: ClosedFloatingPointRange<Double> = 0.0..100.0

    public override val noData: Double? = null

    public override val timeOffset: TimeValue? = null

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NitrogenMonoxideDataset) return false

        if (code != other.code) return false
        // Two datasets with equal but distinct band objects compare unequal, because this check
        // uses !==.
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
        result = 31 * result + (timeOffset?.hashCode() ?: 0)
        return result
    }

    public override fun toString() : String =
        "NitrogenMonoxideDataset(code=$code, band=$band, dataRange=$dataRange, noData=$noData, timeOffset=$timeOffset)"
}
