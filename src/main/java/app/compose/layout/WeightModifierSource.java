package app.compose.layout;

import androidx.compose.ui.Modifier;

/**
 * Casts its source to WeightModifier, which must hold, and applies weight with fill set to true.
 */
public interface WeightModifierSource {
    static Modifier applyWeight(WeightModifierSource weightModifierSource, Modifier apply) {
        return ((WeightModifier) weightModifierSource).weight(apply, true);
    }
}
