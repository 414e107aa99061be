package app.settings.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SecondLambdaHolder {

    public static final ComposableLambda cachedLambda;

    static {
        PreviewLambda first = PreviewLambda.SECOND;
        // This is created once at class initialization and shared by every reader.
        cachedLambda = new ComposableLambda(1001399820, first, false);
    }
}
