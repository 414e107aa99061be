package app.settings.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ThirdLambdaHolder {

    public static final ComposableLambda cachedLambda;

    static {
        PreviewLambda first = PreviewLambda.THIRD;
        // This is created once at class initialization and shared by every reader.
        cachedLambda = new ComposableLambda(-747366976, first, false);
    }
}
