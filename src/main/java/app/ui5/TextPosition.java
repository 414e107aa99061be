/*
 * Wraps a TextLayout with two sets of layout coordinates and converts positions between their
 * spaces. transformIn maps a position from endResult's space into startResult's and transformOut
 * does the reverse; each returns its input unchanged unless both are attached. Positions are longs
 * packing float x in the high 32 bits and float y in the low 32 bits. coerceOffset clamps a
 * position to startResult's bounding box as seen from endResult, and getOffsetIndex and
 * containsOffset apply that clamp before querying the layout.
 */
package app.ui5;

import geometry.RectBox;

import text.TextLayout;

import layout.LayoutCoordinates;

public final class TextPosition {
    public LayoutCoordinates endResult;
    /**
     * Null after construction, so until it is assigned both transforms return their input and
     * coerceOffset clamps against RectBox.EMPTY.
     */
    public LayoutCoordinates startResult;
    public final TextLayout textLayout;

    public TextPosition(final TextLayout textLayout, final LayoutCoordinates endResult) {
        this.textLayout = textLayout;
        this.startResult = null;
        this.endResult = endResult;
    }

    public final long coerceOffset(final long n) {
        final RectBox boundingBoxInLayoutSpace = this.getBoundingBoxInLayoutSpace();
        final float intBits = Float.intBitsToFloat((int)(n >> 32));
        float intBits2;
        // x and y are clamped separately. Example: a box with left 0, right 100, top 0 and bottom
        // 40 turns (130, -5) into (100, 0).
        if (intBits < boundingBoxInLayoutSpace.left) {
            intBits2 = boundingBoxInLayoutSpace.left;
        }
        else if (Float.intBitsToFloat((int)(n >> 32)) > boundingBoxInLayoutSpace.right) {
            intBits2 = boundingBoxInLayoutSpace.right;
        }
        else {
            intBits2 = Float.intBitsToFloat((int)(n >> 32));
        }
        final float intBits3 = Float.intBitsToFloat((int)(n & 0xFFFFFFFFL));
        float intBits4;
        if (intBits3 < boundingBoxInLayoutSpace.top) {
            intBits4 = boundingBoxInLayoutSpace.top;
        }
        else if (Float.intBitsToFloat((int)(n & 0xFFFFFFFFL)) > boundingBoxInLayoutSpace.bottom) {
            intBits4 = boundingBoxInLayoutSpace.bottom;
        }
        else {
            intBits4 = Float.intBitsToFloat((int)(n & 0xFFFFFFFFL));
        }
        // Repacks the result with the same layout as the input: x bits high, y bits low.
        return 0L | ((long)Float.floatToRawIntBits(intBits2) & 0xFFFFFFFFL) << 32 | ((long)Float.floatToRawIntBits(intBits4) & 0xFFFFFFFFL) << 0;
    }

    private final RectBox getBoundingBoxInLayoutSpace() {
        final LayoutCoordinates startResult = this.startResult;
        final RectBox box = RectBox.EMPTY;
        RectBox rectBox = box;
        // Any missing or detached coordinates yield RectBox.EMPTY rather than null. Otherwise the
        // box is startResult's bounds expressed in endResult's space, the same space
        // coerceOffset's input is in.
        if (startResult != null) {
            final LayoutCoordinates endResult = this.endResult;
            RectBox bounds;
            if (startResult.isAttached()) {
                if (endResult != null) {
                    bounds = endResult.localBoundingBoxOf(startResult, true);
                }
                else {
                    bounds = null;
                }
            }
            else {
                bounds = box;
            }
            rectBox = box;
            if (bounds != null) {
                rectBox = bounds;
            }
        }
        return rectBox;
    }

    public final int getOffsetIndex(long offsetToUse, final boolean b) {
        // When b is true, a point outside the box is first moved onto its nearest edge. The
        // position is then mapped into startResult's space before the paragraph lookup.
        if (b) {
            offsetToUse = this.coerceOffset(offsetToUse);
        }
        return this.textLayout.multiParagraph.getOffsetForPosition(this.transformIn(offsetToUse));
    }

    public final boolean containsOffset(long coerceOffset) {
        // The position is always clamped first. The result is true only when the clamped x lies
        // between the left and right edges, inclusive, of the line found for the clamped y.
        coerceOffset = this.transformIn(this.coerceOffset(coerceOffset));
        final float intBits = Float.intBitsToFloat((int)(coerceOffset & 0xFFFFFFFFL));
        final TextLayout textLayout = this.textLayout;
        final int e = textLayout.multiParagraph.getLineForVerticalPosition(intBits);
        boolean b2 = false;
        if (Float.intBitsToFloat((int)(coerceOffset >> 32)) >= textLayout.getLineLeft(e)) {
            b2 = Float.intBitsToFloat((int)(coerceOffset >> 32)) <= textLayout.getLineRight(e);
        }
        return b2;
    }

    public final long transformIn(final long n) {
        final LayoutCoordinates startResult = this.startResult;
        if (startResult != null && startResult.isAttached()) {
            final LayoutCoordinates endResult = this.endResult;
            if (endResult != null && endResult.isAttached()) {
                return startResult.localPositionOf(endResult, n);
            }
        }
        return n;
    }

    public final long transformOut(long n) {
        final LayoutCoordinates startResult = this.startResult;
        if (startResult != null && startResult.isAttached()) {
            final LayoutCoordinates endResult = this.endResult;
            if (endResult != null && endResult.isAttached()) {
                n = endResult.localPositionOf(startResult, n);
            }
        }
        return n;
    }
}
