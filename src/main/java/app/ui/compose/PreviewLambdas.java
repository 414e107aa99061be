package app.ui.compose;

import app.compose.wrappers.ComposableLambda;

/**
 * Field letters do not follow the PlaceholderContent letters; for example, contentA wraps
 * contentC. Go by the referenced instance, not the name.
 */
public abstract class PreviewLambdas {

    public static final ComposableLambda contentA =
            new ComposableLambda(-1939354980, PlaceholderContent.contentC, false);
    public static final ComposableLambda contentB =
            new ComposableLambda(-770047595, PlaceholderContent.contentE, false);
    public static final ComposableLambda contentC =
            new ComposableLambda(162470213, PlaceholderContent.contentG, false);
    public static final ComposableLambda contentD =
            new ComposableLambda(576628140, PlaceholderContent.contentH, false);
    public static final ComposableLambda contentE =
            new ComposableLambda(115666915, PlaceholderContent.contentF, false);
    public static final ComposableLambda contentF =
            new ComposableLambda(-588196060, PlaceholderContent.contentD, false);
    public static final ComposableLambda contentG =
            new ComposableLambda(-1012601441, PlaceholderContent.contentB, false);
    /**
     * The only entry here that is not backed by PlaceholderContent.
     */
    public static final ComposableLambda contentH =
            new ComposableLambda(207574153, ButtonContent.OutlinedButtonContent, false);
}
