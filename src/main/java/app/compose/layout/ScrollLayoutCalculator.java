/*
 * Holds fixed layout inputs and decides, for an item checked against a packed anchor, whether a
 * layout step is found and complete; placeItem consumes that step. The two constructors fill the
 * same fields from differently named parameters. For example, the first stores viewportSize in
 * end, while the second stores y there.
 */
package app.compose.layout;

import androidx.collection.m_2;

import content.ContentSource;

import density.ConstraintsHolder;

public final class ScrollLayoutCalculator {
    public final Object owner;
    public final int index;
    public final int start;
    public final int end;
    public final int spacing;
    public final long offset;

    public ScrollLayoutCalculator(ContentSource owner, int anchorPacked, int scroll, int viewportSize, int itemCount, long spacingPx) {
        this.owner = owner;
        this.index = anchorPacked;
        this.start = scroll;
        this.end = viewportSize;
        this.spacing = itemCount;
        this.offset = spacingPx;
    }

    public ScrollLayoutCalculator(int index, BitmapCallback target, long size, int x, int y, int z) {
        this.index = index;
        this.owner = target;
        this.offset = size;
        this.start = x;
        this.end = y;
        this.spacing = z;

    }

    public LayoutStep computeLayout(boolean forward, int itemIndex, long size, m_2 anchor,
                                    int regionStart, int regionEnd, int pass,
                                    boolean force, boolean isContainer) {
        int regionSize = regionEnd + pass;
        if (anchor == null) {
            return new LayoutStep(true, true);
        }
        ((BitmapCallback) owner).getClass();
        // By this point owner must be a non-null BitmapCallback, because the cast on the previous
        // line throws otherwise.
        OverflowType position = OverflowType.Clip;
        OverflowType nextPosition = OverflowType.Clip;
        if (regionStart < start) {
            // packed pairs: high 32 bits hold the first value, low 32 bits the second
            long anchorPacked = anchor.a;
            // Enters only when the low 32 bits of size are at least those of the anchor. Example:
            // a size low half of 50 against an anchor low half of 30 enters; then itemIndex 3 with
            // index 2 skips the early return, so force decides the result or the method recurses.
            if ((int) (size & 0xFFFFFFFFL) - (int) (anchorPacked & 0xFFFFFFFFL) >= 0) {
                if (itemIndex == 0 || itemIndex < index && (int) (size >> 32) - (int) (anchorPacked >> 32) >= 0) {
                    Math.max(pass, (int) (anchorPacked & 0xFFFFFFFFL));
                    return new LayoutStep(false, false);
                }
                if (force) {
                    return new LayoutStep(true, true);
                }
                long itemSize = m_2.a(ConstraintsHolder.maxWidth(offset), (int) (size & 0xFFFFFFFFL) - spacing - pass);
                long layAround = m_2.a((int) (anchorPacked >> 32) - end, (int) (anchorPacked & 0xFFFFFFFFL));
                // The nested call gets itemIndex 0, so it returns false, false once its own region
                // and low-half tests pass, and true, true otherwise. It never reaches force and
                // never recurses again.
                LayoutStep next = computeLayout(forward, 0, itemSize, new m_2(layAround),
                        regionStart + 1, regionSize, 0, true, false);
                return new LayoutStep(true, next.complete);
            }
        }
        return new LayoutStep(true, true);
    }

    public OverflowInfo placeItem(LayoutStep layout, boolean position, int x,
                                  int viewportSize, int itemSize, int anchorSize) {

        // A step that isn't complete yields null before owner is read.
        if (!layout.complete) {
            return null;
        }

        ((BitmapCallback) owner).getClass();
        OverflowType type = OverflowType.Clip;
        return null;
    }
}
