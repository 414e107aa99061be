/*
 * Appends weight and horizontal-alignment elements to a Modifier chain. weight always uses 1.0,
 * and only the fill flag varies between calls; WeightModifierSource casts its argument back to
 * this class to reach it.
 */
package app.compose.layout;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;

import checks.PreconditionChecks;

import kotlin.ranges.RangesKt;

public final class WeightModifier implements WeightModifierSource {
    public static final WeightModifier INSTANCE = new WeightModifier();

    /**
     * Appends a LayoutWeightElement of 1.0 with the given fill flag to the chain.
     */
    public final Modifier weight(Modifier modifier, boolean fill) {
        boolean valid = 1.0f > 0.0;
        if (!valid) {
            PreconditionChecks.throwIllegalArgument("invalid weight; must be greater than zero");
        }
        return modifier.then(new LayoutWeightElement(RangesKt.coerceAtMost(1.0f, Float.MAX_VALUE), fill));
    }

    /**
     * Appends a HorizontalAlignElement for the given vertical alignment.
     */
    public final Modifier alignedBy(Modifier modifier, Alignment.Horizontal verticalAlignment) {
        // The element receives the Alignment.Horizontal exactly as passed, and no default is
        // substituted.
        return modifier.then(new HorizontalAlignElement(verticalAlignment));
    }
}
