/*
 * Packages one of three parameterless actions, chosen by the constructor, as a Function0. Variant
 * 0 flips a boolean state and reports a size: fixed pixels when the new value is true, dp when it
 * is false. It then runs a follow-up callback. Variant 1 passes a stored object and index to a
 * two-argument function, then clears a boolean state. Variant 2 reads the window's visible frame
 * and an anchor's bounds, computes an offset from them and the stored height, and writes the
 * result into an int state.
 */
package app.camera.actions;

import app.settings.ui.SizeConverter;
import app.settings.ui.RectFactory;

import graphics.Alignment;

import android.graphics.Rect;

import layout.AccessToken;

import density.PixelRect;

import geometry.RectBox;

import app.color.Dimension;
import app.color.FixedDp;
import app.color.FixedPixels;

import app.textfield.OffsetCalculator;
import app.textfield.ComposeViewHost;

import runtime.MutableState;
import runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateToggleAction implements Function0 {
    public final int variant;
    public final Object target;
    /**
     * Holds the size in variant 0, the index in variant 1 and the banner height in variant 2.
     */
    public final int mode;
    /**
     * Holds the follow-up Function0 in variant 0, the scroll state object in variant 1 and the
     * MutableIntState in variant 2.
     */
    public final Object callback;
    public final MutableState state;

    public StateToggleAction(
            Function1 onSizeComputed,
            int targetSize,
            Function0 onToggled,
            MutableState isExpandedState
    ) {
        variant = 0;
        target = onSizeComputed;
        mode = targetSize;
        callback = onToggled;
        state = isExpandedState;
    }

    public StateToggleAction(
            Function2 scrollPositionSaver,
            Object scrollState,
            int frameIndex,
            MutableState canTreatAsPrintedForIndex
    ) {
        variant = 1;
        target = scrollPositionSaver;
        callback = scrollState;
        mode = frameIndex;
        state = canTreatAsPrintedForIndex;
    }

    public StateToggleAction(
            ComposeViewHost host,
            int bannerHeight,
            MutableState popupSizeState,
            MutableIntState offsetXPx
    ) {
        variant = 2;
        target = host;
        mode = bannerHeight;
        state = popupSizeState;
        callback = offsetXPx;
    }

    @Override
    public final Object invoke() {
        MutableIntState offsetXPx;
        MutableState popupSizeState;
        int bannerHeight;
        ComposeViewHost host;
        switch (variant) {
            case 0: {
                MutableState state = this.state;
                // The toggle happens before the read below, so the new value decides the unit; a
                // state that was false becomes true and yields FixedPixels.
                state.setValue(!((Boolean) state.getValue()).booleanValue());

                int mode = this.mode;
                Dimension result;
                // For example, with mode 48 a true state produces FixedPixels(48) and a false one
                // FixedDp(48); only the unit changes.
                if (((Boolean) state.getValue()).booleanValue()) {
                    result = new FixedPixels(mode);
                } else {
                    result = new FixedDp(mode);
                }

                ((Function1) target).invoke(result);
                ((Function0) callback).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                ((Function2) target).invoke(callback, Integer.valueOf(mode));
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                host = (ComposeViewHost) target;
                bannerHeight = mode;
                popupSizeState = state;
                offsetXPx = (MutableIntState) callback;

                Rect rect = new Rect();
                // Fills rect with the window's visible display frame in window coordinates, which
                // then becomes the screen bounds passed to the offset calculation.
                host.view.getWindowVisibleDisplayFrame(rect);
                PixelRect screenBounds = Alignment.toDensityRect(rect);

                AccessToken layoutCoordinates = (AccessToken) popupSizeState.getValue();
                RectBox anchorBounds;
                // With no layout coordinates yet, or coordinates that have no size, the anchor
                // falls back to RectBox.EMPTY and no offset or size is read.
                if (layoutCoordinates == null || !layoutCoordinates.hasSize()) {
                    anchorBounds = RectBox.EMPTY;
                } else {
                    // The position from getOffset(0L) and the size, turned into an integer size,
                    // form the anchor rectangle.
                    long position = layoutCoordinates.getOffset(0L);
                    RectBox rectBox = RectFactory.fromOffsetAndSize(
                            position,
                            SizeConverter.toIntSize(layoutCoordinates.getSize())
                    );
                    anchorBounds = rectBox;
                }

                int coercedOffset = OffsetCalculator.coerceOffset(
                        screenBounds,
                        anchorBounds,
                        bannerHeight
                );
                // The result goes into the int state instead of being returned; invoke itself
                // always returns Unit.
                offsetXPx.setIntValue(coercedOffset);
                return Unit.INSTANCE;
            }
        }
    }
}
