/*
 * Immutable padding in start, top, end and bottom form that resolves start and end to left and
 * right by layout direction. It has value equality, a matching hash and a readable toString.
 */
package app.compose.layout;

import app.account.AccountHelpers;

import density.LayoutDirection;
import density.PackedFloat;

import checks.PreconditionChecks;

public final class PaddingValuesImpl implements ArrangementSpec {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingValuesImpl(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // The fields are assigned before the check, but a failing check throws out of the
        // constructor. NaN fails too, because every comparison with NaN is false.
        if (!(start >= 0.0f & top >= 0.0f & end >= 0.0f & bottom >= 0.0f)) {
            PreconditionChecks.throwIllegalArgument("Padding must be non-negative");
        }

    }
    @Override
    public final float calculateLeftPadding(LayoutDirection layoutDirection) {
        // Ltr maps start to the left side; any other direction maps end to the left, and
        // calculateRightPadding mirrors this.
        return layoutDirection == LayoutDirection.Ltr ? this.start : this.end;
    }

    @Override
    public final float calculateTopPadding() {
        return this.top;
    }

    @Override
    public final float calculateRightPadding(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? this.end : this.start;
    }

    @Override
    public final float calculateBottomPadding() {
        return this.bottom;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof PaddingValuesImpl)) {
            return false;
        }
        PaddingValuesImpl padding = (PaddingValuesImpl) o;
        // Matches only another PaddingValuesImpl, comparing all four sides through
        // PackedFloat.areEqual; these are the same fields that hashCode mixes.
        return PackedFloat.areEqual(this.start, padding.start) && PackedFloat.areEqual(this.top, padding.top) && PackedFloat.areEqual(this.end, padding.end) && PackedFloat.areEqual(this.bottom, padding.bottom);
    }

    @Override
    public final int hashCode() {
        // Folds start, top, end and then bottom, passing 31 as the multiplier at each step; start
        // is multiplied by 31 directly.
        return Float.hashCode(this.bottom) + AccountHelpers.combineFloatHash(this.end, AccountHelpers.combineFloatHash(this.top, Float.hashCode(this.start) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PaddingValues(start=");
        AccountHelpers.appendFormattedFloat(this.start, builder, ", top=");
        AccountHelpers.appendFormattedFloat(this.top, builder, ", end=");
        AccountHelpers.appendFormattedFloat(this.end, builder, ", bottom=");
        builder.append((Object) PackedFloat.format(this.bottom));
        builder.append(')');
        return builder.toString();
    }

}
