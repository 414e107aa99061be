package app.compose.layout;

import modifier.Modifier2;

public interface FractionModifierSource {
    /**
     * inclusive is always true. fraction must be > 0 or FractionModifier throws.
     */
    static Modifier2 applyFraction(Modifier2 applyFraction, float fraction) {
        return FractionModifier.INSTANCE.fraction(applyFraction, fraction, true);
    }
}
