package app.ui6;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SingleActionButtonComposable {
    public static final ComposableLambda composable;

    static {
        final ActionButtonContent firstLastAggregateResponse = ActionButtonContent.singleActionButton;
        // Created once at class load and shared by every caller.
        composable = ComposableLambdaKt.composableLambdaInstance(1834174611, false, firstLastAggregateResponse);
    }
}
