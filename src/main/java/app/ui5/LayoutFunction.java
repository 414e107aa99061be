/*
 * Kotlin one-argument function whose behaviour is chosen by the id given at construction and which
 * acts on a shared ColorScheme. Id 0 returns a new ColorSchemeAction with case 5. Id 1 calls
 * refresh on the scheme and returns Unit. Any other id takes LayoutCoordinates and returns the
 * current selection's bounding rectangle, built in root space and then moved into those
 * coordinates. It returns null when the scheme has no current job or that job has no coordinates.
 */
package app.ui5;

import app.settings.ui.PairUtils;

import actions.ColorSchemeAction;

import geometry.DpOffsetValue;
import geometry.RectBox;

import input.InputSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import layout.ComposeLayout;
import layout.LayoutCoordinates;

import runtime.ColorMarker;

import selection.ColorScheme;

import text.OffsetHolder;
import text.TextLayout;

public final class LayoutFunction implements Function1 {
    public final int id;
    public final ColorScheme colorScheme;

    public LayoutFunction(ColorScheme colorScheme, int i) {
        this.id = i;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object obj) {
        ColorScheme colorScheme = this.colorScheme;

        switch (this.id) {
            // The argument is only cast, which throws ClassCastException for any other type, and a
            // fresh ColorSchemeAction is built on every call.
            case 0: {
                ColorMarker colorMarker = (ColorMarker) obj;
                return new ColorSchemeAction(colorScheme, 5);
            }
            case 1: {
                // Same as id 0: the DpOffsetValue cast only checks the argument's type before the
                // scheme is refreshed.
                DpOffsetValue offsetValue = (DpOffsetValue) obj;
                colorScheme.refresh();
                return Unit.INSTANCE;
            }
            default: {
                // currentJob is read again at each step below rather than cached. Each lookup
                // therefore handles its own null job or null coordinates separately.
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                RenderPageJob job = colorScheme.currentJob;
                RectBox result = RectBox.EMPTY;
                RectBox bounds;
                if (job != null) {
                    // A stale job is treated like no job, so bounds stay RectBox.EMPTY.
                    if (job.stale) {
                        job = null;
                    }
                    if (job != null) {
                        InputSettings inputSettings = colorScheme.inputSettings;
                        // range packs the selection start in its high 32 bits and the end in its
                        // low 32 bits. Each half is passed through inputSettings.mapOffset before
                        // it is used as an index into the text layout.
                        long range = colorScheme.selection().range;
                        int base = OffsetHolder.BASE;
                        int startIndex = inputSettings.mapOffset((int) (range >> 32));
                        int endIndex = colorScheme.inputSettings.mapOffset((int) (colorScheme.selection().range & 0xffffffffL));
                        RenderPageJob startJob = colorScheme.currentJob;
                        long endHandle = 0L;
                        LayoutCoordinates startCoordinates;
                        long startHandle;
                        // Handle positions come back from localToRoot as longs holding float bits,
                        // with x high and y low. Without coordinates a handle stays 0L, which
                        // unpacks to (0.0, 0.0) and still takes part in the min and max below.
                        if (startJob != null && (startCoordinates = startJob.getCoordinates()) != null) {
                            startHandle = startCoordinates.localToRoot(colorScheme.cursorOffset(true));
                        } else {
                            startHandle = 0L;
                        }
                        RenderPageJob endJob = colorScheme.currentJob;
                        if (endJob != null) {
                            LayoutCoordinates endCoordinates = endJob.getCoordinates();
                            if (endCoordinates != null) {
                                endHandle = endCoordinates.localToRoot(colorScheme.cursorOffset(false));
                            }
                        }
                        RenderPageJob startLineJob = colorScheme.currentJob;
                        float endTop = 0.0F;
                        LayoutCoordinates startLineCoordinates;
                        float startTop;
                        if (startLineJob != null && (startLineCoordinates = startLineJob.getCoordinates()) != null) {
                            TextPosition textPosition = job.getTextPosition();
                            TextLayout textLayout;
                            float cursorTop;
                            if (textPosition != null && (textLayout = textPosition.textLayout) != null) {
                                cursorTop = textLayout.getCursorRect(startIndex).top;
                            } else {
                                cursorTop = 0.0F;
                            }
                            // Packs the point (0, cursorTop) with x in the high half and y in the
                            // low half, converts it to root space, and keeps only the low half.
                            // startTop is therefore the root-space y of the cursor top at
                            // startIndex; it falls back to 0.0 when the layout is missing.
                            long zeroBits = Float.floatToRawIntBits(0.0F);
                            startTop = Float.intBitsToFloat((int) (startLineCoordinates.localToRoot(Float.floatToRawIntBits(cursorTop)
                                    & 0xffffffffL | zeroBits << 32) & 0xffffffffL));
                        } else {
                            startTop = 0.0F;
                        }
                        RenderPageJob endLineJob = colorScheme.currentJob;
                        if (endLineJob != null) {
                            LayoutCoordinates endLineCoordinates = endLineJob.getCoordinates();
                            if (endLineCoordinates != null) {
                                TextPosition textPosition = job.getTextPosition();
                                TextLayout textLayout;
                                float cursorTop;
                                if (textPosition != null && (textLayout = textPosition.textLayout) != null) {
                                    cursorTop = textLayout.getCursorRect(endIndex).top;
                                } else {
                                    cursorTop = 0.0F;
                                }
                                long zeroBits = Float.floatToRawIntBits(0.0F);
                                // Same packing for endIndex; endTop stays 0.0 when the job has no
                                // coordinates.
                                endTop = Float.intBitsToFloat((int) (endLineCoordinates.localToRoot(Float.floatToRawIntBits(cursorTop)
                                        & 0xffffffffL | zeroBits << 32) & 0xffffffffL));
                            }
                        }
                        // left and right are the smaller and larger handle x, and top is the
                        // higher of the two cursor tops.
                        int startX = (int) (startHandle >> 32);
                        float startXValue = Float.intBitsToFloat(startX);
                        int endX = (int) (endHandle >> 32);
                        float left = Math.min(startXValue, Float.intBitsToFloat(endX));
                        float right = Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
                        float top = Math.min(startTop, endTop);
                        float lowest = Math.max(Float.intBitsToFloat((int) (startHandle & 0xffffffffL)),
                                Float.intBitsToFloat((int) (0xffffffffL & endHandle)));
                        // bottom lies 25 density-scaled units below the lower handle. Example:
                        // handles at (10, 40) and (60, 80), cursor tops 20 and 60 and density 2
                        // give left 10, top 20, right 60 and bottom 80 + 50 = 130.
                        float bottom = job.delegate.density.getDensity() * 25 + lowest;
                        bounds = new RectBox(left, top, right, bottom);
                    } else {
                        bounds = result;
                    }
                } else {
                    bounds = result;
                }
                RenderPageJob currentJob = colorScheme.currentJob;
                if (currentJob != null) {
                    LayoutCoordinates jobCoordinates = currentJob.getCoordinates();
                    if (jobCoordinates != null) {
                        // Mapping needs both layouts attached; otherwise result keeps
                        // RectBox.EMPTY. The top-left is converted from the root of the job's
                        // coordinates into the caller's coordinates and the size is kept, so the
                        // rectangle is only shifted, not scaled.
                        if (jobCoordinates.isAttached() && coordinates.isAttached()) {
                            long topLeft = bounds.getTopLeft();
                            result = PairUtils.rectOf(coordinates.localPositionOf(ComposeLayout.findRoot(jobCoordinates), topLeft), bounds.getSize());
                        }
                        return result;
                    }
                }
                return null;
            }
        }
    }
}
