package app.map.ui;

public abstract class ComposableContents {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultContent;
    public static final androidx.compose.runtime.internal.ComposableLambda fallbackContent;

    static {
        ContentLambda contentLambda = ContentLambda.contentWithFallback;
        fallbackContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1922999519, false, contentLambda);
        ContentLambda contentLambda2 = ContentLambda.contentWithGuard;
        defaultContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1282988794, false, contentLambda2);
    }
}
