package app.compose.layout;

import modifier.Modifier2;
import modifier.VerticalAlignment;

import checks.PreconditionChecks;

import kotlin.ranges.RangesKt;

public final class WeightModifier implements WeightModifierSource {
    public static final WeightModifier INSTANCE = new WeightModifier();

    /**
     * Appends a RowScopeWeight of 1.0 with the given fill flag to the chain.
     */
    public final Modifier2 weight(Modifier2 modifier, boolean fill) {
        boolean valid = 1.0f > 0.0;
        if (!valid) {
            PreconditionChecks.throwIllegalArgument("invalid weight; must be greater than zero");
        }
        return modifier.then(new RowScopeWeight(RangesKt.coerceAtMost(1.0f, (float) Float.MAX_VALUE), fill));
    }

    /**
     * Appends an OffsetModifier for the given vertical alignment.
     */
    public final Modifier2 alignedBy(Modifier2 modifier, VerticalAlignment verticalAlignment) {
        return modifier.then(new OffsetModifier(verticalAlignment));
    }
}
