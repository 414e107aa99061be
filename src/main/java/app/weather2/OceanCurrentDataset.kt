/*
 * Describes a marine dataset built from a component whose value is spliced into the code template,
 * so each component gives its own code. The value range is symmetric around zero, 0.0 is declared
 * the no-data value, there is no time offset, and band can be set. Equality and hashing cover the
 * five shared properties plus the component.
 */
package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

public class OceanCurrentDataset(public val component: AddValidDOsContinuation) : WeatherDataset {

    /**
     * The placeholder is replaced as plain text: a component value of "X" gives
     * "marine_XOGRD_0-SFC".
     */
    public override val code: String = "marine_{component}OGRD_0-SFC".replace("{component}", component.value)

    public override var band: SpectralBand? = null

    public override val dataRange: ClosedFloatingPointRange<Double> = -3.0864..3.0864

    public override val noData: Double? = 0.0

    public override val timeOffset: TimeValue? = null

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OceanCurrentDataset) return false

        if (code != other.code) return false
        if (band !== other.band) return false
        if (dataRange != other.dataRange) return false
        if (noData != other.noData) return false
        if (timeOffset != other.timeOffset) return false
        // Component, like band, is compared by reference.
        if (component !== other.component) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + band.hashCode()
        result = 31 * result + dataRange.hashCode()
        result = 31 * result + (noData?.hashCode() ?: 0)
        result = 31 * result + (timeOffset?.hashCode() ?: 0)
        result = 31 * result + component.hashCode()
        return result
    }

    public override fun toString(): String =
        "OceanCurrentDataset(code=$code, band=$band, dataRange=$dataRange, noData=$noData, timeOffset=$timeOffset, component=$component)"
}
