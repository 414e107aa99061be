/*
 * Pairs a brush value with an opacity as a foreground style; the brush is the value itself, the
 * timeout is always the unset constant, and both value and alpha decide equality.
 */
package app.brush

import graphics.BrushValue
import graphics.ColorConstants
import graphics.Painter

class BrushStyle(val value: BrushValue, override val alpha: Float) : ForegroundStyle {
    override val timeout: Long
        get() = ColorConstants.unset

    override val brush: Painter
        get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false
        // compareTo treats NaN alphas as equal and tells 0.0 from -0.0, which keeps equals
        // consistent with Float.hashCode.
        return value == other.value && alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String =
        "BrushStyle(value=$value, alpha=$alpha)"
}
