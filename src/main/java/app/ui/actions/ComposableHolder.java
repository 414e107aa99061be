/*
 * Builds, once at class load, one shared ComposableLambda keyed -1420308439 around
 * LazyItemContent.holderContent.
 */
package app.ui.actions;

import app.compose.wrappers.ComposableLambda;

public abstract class ComposableHolder {
    public static final ComposableLambda composable;

    static {
        LazyItemContent composableRoutesTimeline = LazyItemContent.holderContent;
        composable = new ComposableLambda(-1420308439, composableRoutesTimeline, false);
    }
}
