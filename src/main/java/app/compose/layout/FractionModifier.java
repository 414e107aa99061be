package app.compose.layout;

import modifier.AlignmentDefaults;
import modifier.Alignments;
import modifier.Modifier2;

import checks.PreconditionChecks;

import kotlin.ranges.RangesKt;

public final class FractionModifier implements FractionModifierSource {
    public static final FractionModifier INSTANCE = new FractionModifier();

    /**
     * Rejects 0, negatives and NaN, since NaN > 0 is false. Values are capped at Float.MAX_VALUE
     * and stored as a RowScopeWeight with the inclusive flag.
     */
    public final Modifier2 fraction(Modifier2 modifier, float fraction, boolean inclusive) {
        boolean valid = fraction > 0.0f;
        if (!valid) {
            PreconditionChecks.throwIllegalArgument("invalid weight; must be greater than zero");
        }
        return modifier.then(new RowScopeWeight(RangesKt.coerceAtMost(fraction, Float.MAX_VALUE), inclusive));
    }

    /**
     * Always uses the shared default alignment.
     */
    public final Modifier2 aligned(Modifier2 m) {
        AlignmentDefaults alignment = Alignments.defaultAlignment;
        return m.then(new ClickableModifier(alignment));
    }
}
