/*
 * Builds weight and vertical-alignment modifiers by appending elements to an existing Modifier
 * chain through then; the shared INSTANCE is what FractionModifierSource calls.
 */
package app.compose.layout;

import androidx.compose.ui.Alignment;
import modifier.Alignments;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

import checks.PreconditionChecks;

import kotlin.ranges.RangesKt;

public final class FractionModifier implements FractionModifierSource {
    public static final FractionModifier INSTANCE = new FractionModifier();

    /**
     * Rejects 0, negatives and NaN, since NaN > 0 is false. Values are capped at Float.MAX_VALUE
     * and stored as a LayoutWeightElement with the inclusive flag.
     */
    public final Modifier fraction(Modifier modifier, float fraction, boolean inclusive) {
        boolean valid = fraction > 0.0f;
        if (!valid) {
            PreconditionChecks.throwIllegalArgument("invalid weight; must be greater than zero");
        }
        return modifier.then(new LayoutWeightElement(RangesKt.coerceAtMost(fraction, Float.MAX_VALUE), inclusive));
    }

    public final Modifier aligned(Modifier m) {
        // The alignment is not a parameter; every call appends the same
        // Alignments.defaultAlignment, so results differ only in the chain they extend.
        Alignment.Vertical alignment = Alignments.defaultAlignment;
        return m.then(new VerticalAlignElement(alignment));
    }
}
