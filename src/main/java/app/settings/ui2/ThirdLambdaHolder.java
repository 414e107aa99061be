package app.settings.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThirdLambdaHolder {

    public static final ComposableLambda cachedLambda;

    static {
        PreviewLambda first = PreviewLambda.THIRD;
        // This is created once at class initialization and shared by every reader.
        cachedLambda = ComposableLambdaKt.composableLambdaInstance(-747366976, false, first);
    }
}
