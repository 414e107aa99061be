/*
 * Holds one composable lambda, built once in the static initializer with a fixed key and tracking
 * turned off, that draws the stop icon content.
 */
package app.camera.alerts;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PlayerLambdaHolder {
    public static final ComposableLambda dismissLambda;

    static {
        dismissLambda = new ComposableLambdaImpl(132550612, false, ControlButtonContent.stopButton);
    }
}
