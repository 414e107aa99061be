package app.camera.alerts;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * stopLambda wraps backButton (the Back icon) and closeLambda wraps playButton (the Play icon).
 */
public abstract class OverlayLambdas {
    public static final ComposableLambda stopLambda;
    public static final ComposableLambda closeLambda;

    static {
        stopLambda = new ComposableLambda(-979052082, ControlButtonContent.backButton, false);
        closeLambda = new ComposableLambda(-203719200, ControlButtonContent.playButton, false);
    }
}
