package app.ui.compose;

import app.compose.wrappers.ComposableLambda;

public abstract class ContentLambdaHolderB {

    /**
     * The key must stay unique and unchanged. The body is ButtonContent.PrimaryButtonContent.
     */
    public static final ComposableLambda content = new ComposableLambda(
            -1198442366,
            ButtonContent.PrimaryButtonContent,
            false
    );
}
