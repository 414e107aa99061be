package app.settings.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FirstLambdaHolder {

    public static final ComposableLambda cachedLambda;

    static {
        PreviewLambda first = PreviewLambda.FIRST;
        // This is created once at class initialization and shared by every reader.
        cachedLambda = ComposableLambdaKt.composableLambdaInstance(-1094043248, false, first);
    }
}
