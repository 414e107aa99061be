package app.map.ui;

public abstract class ComposableContents {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultContent;
    public static final androidx.compose.runtime.internal.ComposableLambda fallbackContent;

    static {
        ContentLambda contentLambda = ContentLambda.contentWithFallback;
        fallbackContent = new androidx.compose.runtime.internal.ComposableLambda(1922999519, contentLambda, false);
        ContentLambda contentLambda2 = ContentLambda.contentWithGuard;
        defaultContent = new androidx.compose.runtime.internal.ComposableLambda(1282988794, contentLambda2, false);
    }
}
