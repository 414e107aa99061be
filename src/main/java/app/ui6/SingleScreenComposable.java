package app.ui6;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SingleScreenComposable {
    public static final ComposableLambda composable;

    static {
        final ScreenContent colorSelectionGroup = ScreenContent.singleScreen;
        // Created once at class load and shared by every caller.
        composable = ComposableLambdaKt.composableLambdaInstance(-1807491212, false, colorSelectionGroup);
    }
}
