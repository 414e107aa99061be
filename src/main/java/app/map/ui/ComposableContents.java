/*
 * Creates two static C0.w_2 values when the class initializes, each wrapping one shared
 * ContentLambda instance together with a fixed integer and false.
 */
package app.map.ui;

public abstract class ComposableContents {
    public static final C0.w_2 defaultContent;
    public static final C0.w_2 fallbackContent;

    static {
        ContentLambda contentLambda = ContentLambda.contentWithFallback;
        fallbackContent = new C0.w_2(1922999519, contentLambda, false);
        ContentLambda contentLambda2 = ContentLambda.contentWithGuard;
        defaultContent = new C0.w_2(1282988794, contentLambda2, false);
    }
}
