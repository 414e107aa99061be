/*
 * Pairs an arbitrary value with a Compose Color and an optional label, and compares all three.
 * value is compared with its own equals, so entries holding 1 and 1L differ.
 */
package app.weather2

import androidx.compose.ui.graphics.Color

class ColorValue(val value: Any?, val color: Color, val label: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ColorValue) return false

        if (value != other.value) return false
        if (color != other.color) return false
        if (label != other.label) return false
        return true
    }

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + color.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ColorValue(value=$value, color=$color, label=$label)"
    }
}
