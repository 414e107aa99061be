/*
 * Keeps a window of length n over content of length n2 along the axis chosen by an Orientation,
 * and moves the window so a given rectangle stays within it. sizeAnimation holds the window start,
 * offsetAnimation the largest allowed start (n2 - n), lineAnimation the last window length, and
 * bounds the last rectangle seen. updateBounds is the only method that changes these values after
 * construction.
 */
package app.ui5;

import animation.Orientation;

import app.map.advanced.ShapeLambdaFunction;
import app.account.MultiCaseFunction;
import app.messaging.client.MessengerClient;

import saveable.SaverFactory;

import kotlin.ranges.RangesKt;

import runtime.AnimatedFloat;
import runtime.ComposerUtils;
import runtime.EmptyMarker;
import runtime.MutableIntState;
import runtime.MutableState2;

import geometry.RectBox;

import text.OffsetHolder;

public final class SliderState {
    public static final MessengerClient SAVER = SaverFactory.create(new MultiCaseFunction(9), new ShapeLambdaFunction(17));
    public final MutableIntState lineAnimation;
    public final AnimatedFloat offsetAnimation;
    public final AnimatedFloat sizeAnimation;
    public final MutableState2 scrollState;
    public RectBox bounds;
    public long startOffset;

    public SliderState(final Orientation orientation, final float n) {
        this.bounds = RectBox.EMPTY;
        this.startOffset = OffsetHolder.ZERO;
        this.sizeAnimation = new AnimatedFloat(n);
        this.offsetAnimation = new AnimatedFloat(0.0f);
        this.lineAnimation = new MutableIntState(0);
        ComposerUtils.prepare();
        this.scrollState = new MutableState2(orientation, EmptyMarker.INSTANCE);
    }

    public final void updateBounds(final Orientation orientation, final RectBox rectBox, final int n, final int n2) {
        this.offsetAnimation.setFloatValue(n2 - n);
        // The window moves only when the rectangle's left or top differs from the stored one. A
        // repeated call with the same rectangle only updates the limit, reclamps the start and
        // stores n.
        if (rectBox.left != this.bounds.left || rectBox.top != this.bounds.top) {
            final boolean b = orientation == Orientation.Vertical;
            float n3;
            if (b) {
                n3 = rectBox.top;
            }
            else {
                n3 = rectBox.left;
            }
            float b2;
            if (b) {
                b2 = rectBox.bottom;
            }
            else {
                b2 = rectBox.right;
            }
            final float j = this.sizeAnimation.getFloatValue();
            final float n4 = n;
            final float n5 = j + n4;
            float n6;
            // If the rectangle ends past the window end, or starts before the window while being
            // longer than it, the window end moves to the rectangle's end. If it starts before the
            // window and fits, the window start moves to the rectangle's start. Example: start 100
            // and window 50 with a rectangle from 160 to 170 give 170 - 150 = 20, so the start
            // becomes 120.
            if (b2 > n5 || (n3 < j && b2 - n3 > n4)) {
                n6 = b2 - n5;
            }
            else if (n3 < j && b2 - n3 <= n4) {
                n6 = n3 - j;
            }
            else {
                n6 = 0.0f;
            }
            this.sizeAnimation.setFloatValue(this.sizeAnimation.getFloatValue() + n6);
            this.bounds = rectBox;
        }
        // Clamping runs on every call, so shrinking content also pulls the start back. If n2 is
        // below n, the upper bound is negative and Kotlin's coerceIn throws
        // IllegalArgumentException.
        this.sizeAnimation.setFloatValue(RangesKt.coerceIn(this.sizeAnimation.getFloatValue(), 0.0f, n2 - n));
        this.lineAnimation.setIntValue(n);
    }
}
