package app.compose.layout;

import modifier.Modifier2;

public interface WeightModifierSource {
    /**
     * The source must be a WeightModifier, or the cast throws ClassCastException. fill is always
     * true.
     */
    static Modifier2 applyWeight(WeightModifierSource weightModifierSource, Modifier2 apply) {
        return ((WeightModifier) weightModifierSource).weight(apply, true);
    }
}
