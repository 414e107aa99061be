/*
 * A no-argument callback for the player's inactivity prompt. Kind 0 logs that the user confirmed
 * and sets the dialog state to CONFIRMED. Any other kind logs a dismissal and sets it to HIDDEN.
 * Both kinds then reset the shared int state to 0.
 */
package app.camera.alerts;

import app.logging.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class StillWatchingAction implements Function0 {
    public final Logger2 logger;
    /**
     * Holds a DialogState. invoke overwrites it on every call.
     */
    public final MutableState overlayState;
    public final int scaleState;
    /**
     * An int state that each call resets to 0, whichever branch runs.
     */
    public final MutableIntState scale;

    public StillWatchingAction(Logger2 logger, MutableState mutableState, MutableIntState mutableIntState, int i) {
        this.scaleState = i;
        this.logger = logger;
        this.overlayState = mutableState;
        this.scale = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 confirms. Every other value takes the dismiss path.
        switch (this.scaleState) {
            case 0:
                Logger2 logger1 = this.logger;
                logger1.debug("StreamingPlayerView: User confirmed still watching");
                this.overlayState.setValue(DialogState.CONFIRMED);
                PlayerUi.setIntState(this.scale, 0);
                return Unit.INSTANCE;
            default:
                Logger2 logger2 = this.logger;
                logger2.debug("StreamingPlayerView: Inactivity snackbar dismissed");
                this.overlayState.setValue(DialogState.HIDDEN);
                PlayerUi.setIntState(this.scale, 0);
                return Unit.INSTANCE;
        }
    }
}
