/*
 * Builds, once at class load, one shared ComposableLambda keyed 807259315 around
 * ActionButtonContent.actionButtons.
 */
package app.ui6;

import app.compose.wrappers.ComposableLambda;

public abstract class ActionButtonComposables {
    public static final ComposableLambda composable;

    static {
        final ActionButtonContent composableFallback = ActionButtonContent.actionButtons;
        composable = new ComposableLambda(807259315, composableFallback, false);
    }
}
