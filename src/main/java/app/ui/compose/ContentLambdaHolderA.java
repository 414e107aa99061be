/*
 * Wraps PlaceholderContent.contentA, the index-0 body, in one static ComposableLambda under a
 * fixed key.
 */
package app.ui.compose;

import app.compose.wrappers.ComposableLambda;

public abstract class ContentLambdaHolderA {

    public static final ComposableLambda content = new ComposableLambda(
            1817793912,
            PlaceholderContent.contentA,
            false
    );
}
