/*
 * Holds window bounds together with a density; a Rect passed in is wrapped in Bounds, and toRect
 * copies the four edges back out.
 */
package app.window.metrics

import android.graphics.Rect
import geometry.Bounds

class WindowMetrics (
    val _bounds: Bounds,
    val density: Float
){

    constructor(bounds: Rect, density: Float) : this(Bounds(bounds), density)

    fun toRect(): Rect {
        return Rect(_bounds.left, _bounds.top, _bounds.right, _bounds.bottom)
    }

    /**
     * Two instances are equal when both bounds and density match; hashCode combines the same two
     * fields, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WindowMetrics
        if (_bounds != other._bounds) return false
        if (density != other.density) return false
        return true
    }

    override fun hashCode(): Int {
        var result = _bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$_bounds, density=$density)"
    }
}
