/*
 * At class load, builds the shared ComposableLambda that wraps ComposeHolder.emptyContent under a
 * fixed integer key, and publishes it as lambda.
 */
package app.banner;

import app.compose.wrappers.ComposableLambda;

public abstract class ComposableHolder {
    public static final ComposableLambda lambda;

    static {
        ComposeHolder icon = ComposeHolder.iconContent;
        new ComposableLambda(-577364400, icon, false);
        ComposeHolder empty = ComposeHolder.emptyContent;
        lambda = new ComposableLambda(1330482380, empty, false);
    }
}
