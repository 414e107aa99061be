package app.camera.alerts;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * dismissLambda wraps stopButton, the 72-size Stop icon.
 */
public abstract class PlayerLambdaHolder {
    public static final ComposableLambda dismissLambda;

    static {
        dismissLambda = new ComposableLambda(132550612, ControlButtonContent.stopButton, false);
    }
}
