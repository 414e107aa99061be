package app.profile.communications;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableHolder {

    /**
     * The no-op lambda is wrapped once here, so every use shares one ComposableLambda.
     */
    public static final ComposableLambda cachedLambda;

    static {
        ComposeNoopLambda noopLambda = ComposeNoopLambda.INSTANCE;
        cachedLambda = new ComposableLambda(-889511979, noopLambda, false);
    }
}
