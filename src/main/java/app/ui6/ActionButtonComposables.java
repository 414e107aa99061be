package app.ui6;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ActionButtonComposables {
    public static final ComposableLambda composable;

    static {
        final ActionButtonContent composableFallback = ActionButtonContent.actionButtons;
        // Created once at class load and shared by every caller.
        composable = ComposableLambdaKt.composableLambdaInstance(807259315, false, composableFallback);
    }
}
