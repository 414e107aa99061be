package app.camera.alerts;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds wrapped button content: playerControlsLambda wraps emptyButton, which draws nothing, and
 * backControlsLambda wraps closeButton.
 */
public abstract class ControlButtonLambdas {
    public static final ComposableLambda playerControlsLambda;
    public static final ComposableLambda backControlsLambda;

    static {
        playerControlsLambda = new ComposableLambda(1084099226, ControlButtonContent.emptyButton, false);
        backControlsLambda = new ComposableLambda(-257201454, ControlButtonContent.closeButton, false);
    }
}
