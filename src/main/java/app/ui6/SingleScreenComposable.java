/*
 * Builds, once at class load, one shared ComposableLambda keyed -1807491212 around
 * ScreenContent.singleScreen.
 */
package app.ui6;

import app.compose.wrappers.ComposableLambda;

public abstract class SingleScreenComposable {
    public static final ComposableLambda composable;

    static {
        final ScreenContent colorSelectionGroup = ScreenContent.singleScreen;
        composable = new ComposableLambda(-1807491212, colorSelectionGroup, false);
    }
}
