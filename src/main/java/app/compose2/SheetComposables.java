package app.compose2;

import app.compose.wrappers.ComposableLambda;

public abstract class SheetComposables {
    public static final ComposableLambda EMPTY_CONTENT;

    static {
        ComposeContentLambda content = ComposeContentLambda.CONTENT;
        // Wraps the CONTENT lambda, which renders nothing, under a fixed key.
        EMPTY_CONTENT = new ComposableLambda(350753004, content, false);
    }
}
