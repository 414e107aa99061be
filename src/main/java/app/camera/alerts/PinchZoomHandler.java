/*
 * Handles one transform gesture on the player view: it receives a zoom factor, a pan offset and a
 * third number that it ignores. It multiplies the current scale by the zoom factor and clamps the
 * result, moves the offset by the pan only while zoomed in, then resets the overlay int state and
 * hides the dialog state. Finally it logs the resulting scale and offset.
 */
package app.camera.alerts;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

import app.logging.Logger2;

import geometry.DpOffsetValue;

import runtime.AnimatedFloat;
import runtime.MutableIntState;
import runtime.MutableState;

public final class PinchZoomHandler implements Function3 {
    /**
     * The current zoom scale. It is read and written on each gesture, and it stays between 1 and 5
     * after every invoke.
     */
    public final AnimatedFloat clock;
    public final Logger2 logger;
    public final MutableState offsetState;
    public final MutableIntState overlayState;
    /**
     * Holds a DialogState, not a number. Every zoom gesture forces it to HIDDEN.
     */
    public final MutableState scaleState;

    public PinchZoomHandler(Logger2 logger, AnimatedFloat animatedFloat, MutableState mutableState, MutableIntState mutableIntState, MutableState mutableState2) {
        this.logger = logger;
        this.clock = animatedFloat;
        this.offsetState = mutableState;
        this.overlayState = mutableIntState;
        this.scaleState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long value;
        float value2 = ((Number) obj).floatValue();
        long j = ((DpOffsetValue) obj2).packedValue;
        ((Number) obj3).floatValue();
        AnimatedFloat animatedFloat = this.clock;
        // The scale is clamped to the range 1 to 5. For example, 4.0 times 1.5 is 6.0, which
        // becomes 5.0, and 1.2 times 0.5 is 0.6, which becomes 1.0.
        float fCoerceIn = RangesKt.coerceIn(animatedFloat.getValue() * value2, 1.0f, 5.0f);
        MutableState mutableState2 = this.offsetState;
        // Panning only applies while zoomed in; at scale 1 the offset resets
        if (fCoerceIn > 1.0f) {
            // Pan deltas build up on top of the stored offset, so consecutive gestures move the
            // view further.
            long j2 = ((DpOffsetValue) mutableState2.getValue()).packedValue;
            value = DpOffsetValue.plus(j2, j);
        } else {
            // At scale 1 the offset is reset to zero, so zooming out fully always re-centres the
            // view.
            value = 0L;
        }
        // The scale is written before the offset, and both are written before the log line reads
        // them back, so the log shows the new values.
        animatedFloat.setValue(fCoerceIn);
        mutableState2.setValue(new DpOffsetValue(value));
        // Any zoom clears the overlay counter to 0.
        PlayerUi.setIntState(this.overlayState, 0);
        MutableState mutableState3 = this.scaleState;
        // Writes only when the state is not already HIDDEN, which avoids a redundant state write
        // on each gesture event.
        if (((DialogState) mutableState3.getValue()) != DialogState.HIDDEN) {
            mutableState3.setValue(DialogState.HIDDEN);
        }
        Logger2 logger1 = this.logger;
        String message = "StreamingPlayerView: Zoom scale=" + animatedFloat.getValue() + ", offset="
                + DpOffsetValue.format(((DpOffsetValue) mutableState2.getValue()).packedValue);
        logger1.debug(message);
        return Unit.INSTANCE;
    }
}
