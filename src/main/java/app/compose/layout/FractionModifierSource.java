/*
 * Shortcut that applies a weight through FractionModifier.INSTANCE with the inclusive flag always
 * true.
 */
package app.compose.layout;

import androidx.compose.ui.Modifier;

public interface FractionModifierSource {
    static Modifier applyFraction(Modifier applyFraction, float fraction) {
        return FractionModifier.INSTANCE.fraction(applyFraction, fraction, true);
    }
}
