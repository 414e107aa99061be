package app.profile.communications;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableHolder {

    /**
     * The no-op lambda is wrapped once here, so every use shares one ComposableLambda.
     */
    public static final ComposableLambda cachedLambda;

    static {
        ComposeNoopLambda noopLambda = ComposeNoopLambda.INSTANCE;
        cachedLambda = new ComposableLambdaImpl(-889511979, false, noopLambda);
    }
}
