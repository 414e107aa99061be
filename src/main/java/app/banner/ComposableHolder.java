package app.banner;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableHolder {
    public static final ComposableLambda lambda;

    static {
        ComposeHolder icon = ComposeHolder.iconContent;
        ComposableLambdaKt.composableLambdaInstance(-577364400, false, icon);
        ComposeHolder empty = ComposeHolder.emptyContent;
        // lambda wraps emptyContent, so composing it draws nothing.
        lambda = ComposableLambdaKt.composableLambdaInstance(1330482380, false, empty);
    }
}
