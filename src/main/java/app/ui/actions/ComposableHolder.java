package app.ui.actions;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableHolder {
    public static final ComposableLambda composable;

    static {
        LazyItemContent composableRoutesTimeline = LazyItemContent.holderContent;
        // Created once at class load and shared by every caller.
        composable = ComposableLambdaKt.composableLambdaInstance(-1420308439, false, composableRoutesTimeline);
    }
}
