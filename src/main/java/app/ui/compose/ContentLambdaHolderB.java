package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdaHolderB {

    /**
     * The key must stay unique and unchanged. The body is ButtonContent.PrimaryButtonContent.
     */
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1198442366, false, ButtonContent.PrimaryButtonContent);
}
