/*
 * Builds two composable lambdas once, in the static initializer, each with its own fixed key and
 * tracking turned off. One wraps the empty button content and the other wraps the close icon.
 */
package app.camera.alerts;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ControlButtonLambdas {
    public static final ComposableLambda playerControlsLambda;
    public static final ComposableLambda backControlsLambda;

    static {
        playerControlsLambda = new ComposableLambdaImpl(1084099226, false, ControlButtonContent.emptyButton);
        backControlsLambda = new ComposableLambdaImpl(-257201454, false, ControlButtonContent.closeButton);
    }
}
