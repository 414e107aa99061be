package app.camera.alerts;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * stopLambda wraps backButton (the Back icon) and closeLambda wraps playButton (the Play icon).
 */
public abstract class OverlayLambdas {
    public static final ComposableLambda stopLambda;
    public static final ComposableLambda closeLambda;

    /** The player's icons under the names its screen uses: Back closes the player, Play retries. */
    public static final ComposableLambda closeIcon;
    public static final ComposableLambda retryIcon;

    static {
        stopLambda = ComposableLambdaKt.composableLambdaInstance(-979052082, false, ControlButtonContent.backButton);
        closeLambda = ComposableLambdaKt.composableLambdaInstance(-203719200, false, ControlButtonContent.playButton);
        closeIcon = stopLambda;
        retryIcon = closeLambda;
    }
}
