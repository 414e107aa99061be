/*
 * Keeps one shared ComposableLambda that wraps the FAB icon body under a fixed key.
 */
package app.sheet;

import app.compose.wrappers.ComposableLambda;

public abstract class FabHolder {
    public static final ComposableLambda fabLambda = new ComposableLambda(-1314141897, FabContent.INSTANCE, false);
}
