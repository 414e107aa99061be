/*
 * Installs the player's pointer input handling. Each time the handler runs, it builds a predicate
 * from the enabled flag and the pan, zoom, overlay and offset states. It also builds an
 * OverlayDrawer that shares the logger, collector, overlay, offset, scale and scaleState. Both are
 * handed to FlowBuilder.handleGestures, and the handler returns either the coroutine suspension
 * marker or Unit.
 */
package app.camera.alerts;

import animation.FlowBuilder;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.logging.Logger2;
import app.messagecenter.MessageCenterListLambda;
import app.sheet.OverlayDrawer;

import input.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import runtime.AnimatedFloat;
import runtime.MutableIntState;
import runtime.MutableState;

public final class PointerGestureHandler implements PointerInputEventHandler {
    /**
     * Reaches only the gesture predicate. It is not passed to OverlayDrawer.
     */
    public final boolean enabled;
    public final Logger2 logger;
    public final MutableIntState overlayState;
    public final MutableState offsetState;
    public final AnimatedFloat scale;
    public final MutableState scaleState;
    /**
     * panState and zoomState reach only the predicate. The drawer never sees them.
     */
    public final MutableState panState;
    public final MutableState zoomState;

    public PointerGestureHandler(Logger2 logger, MutableIntState mutableIntState, MutableState mutableState, AnimatedFloat animatedFloat, MutableState mutableState2, boolean z, MutableState mutableState3, MutableState mutableState4) {
        this.logger = logger;
        this.overlayState = mutableIntState;
        this.offsetState = mutableState;
        this.scale = animatedFloat;
        this.scaleState = mutableState2;
        this.enabled = z;
        this.panState = mutableState3;
        this.zoomState = mutableState4;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(FlowCollector flowCollector, Continuation continuation) {
        // New predicate and drawer objects are built on every invoke, so each pointer input
        // session reads the states as they are at that moment.
        MessageCenterListLambda gesturePredicate = new MessageCenterListLambda(this.enabled, this.panState, this.zoomState, this.overlayState, this.offsetState, 1);
        // The null and the trailing 6 are passed as given. The continuation lets handleGestures
        // suspend until the gesture handling finishes.
        Object detectTapGesturesAfterLongPress = FlowBuilder.handleGestures(flowCollector, new OverlayDrawer(this.logger, flowCollector, this.overlayState, this.offsetState, this.scale, this.scaleState), null, gesturePredicate, continuation, 6);
        // When the call suspends, the marker must be returned unchanged so the coroutine resumes
        // later. Any other result is replaced with Unit.
        return detectTapGesturesAfterLongPress == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? detectTapGesturesAfterLongPress : Unit.INSTANCE;
    }
}
