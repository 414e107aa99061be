/*
 * Describes a font stored as an Android resource by its id, weight, style, variation settings and
 * loading strategy, with value equality, so two instances built from the same values compare equal
 * and hash alike.
 */
package app.font

import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation.Settings
import androidx.compose.ui.text.font.FontWeight

class ResourceFont(
    val resId: Int,
    val weight: FontWeight,
    val style: FontStyle,
    val variationSettings: Settings,
    val loadingStrategy: FontLoadingStrategy
) {
    /**
     * Equal only when all five properties match, so fonts that differ only in loadingStrategy are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceFont) return false
        if (resId != other.resId) return false
        if (weight != other.weight) return false
        if (style != other.style) return false
        if (variationSettings != other.variationSettings) return false
        if (loadingStrategy != other.loadingStrategy) return false
        return true
    }

    // variationSettings is hashed last and is left out of toString
    override fun hashCode(): Int {
        // A 31-multiplier fold over the same five properties that equals checks, so equal fonts
        // always get equal hashes.
        var result = resId
        result = 31 * result + weight.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + loadingStrategy.hashCode()
        result = 31 * result + variationSettings.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResourceFont(resId=$resId, weight=$weight, style=$style, loadingStrategy=$loadingStrategy)"
    }
}
