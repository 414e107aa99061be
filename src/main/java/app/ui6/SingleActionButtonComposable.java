/*
 * Builds, once at class load, one shared ComposableLambda keyed 1834174611 around
 * ActionButtonContent.singleActionButton, with false as third argument.
 */
package app.ui6;

import app.compose.wrappers.ComposableLambda;

public abstract class SingleActionButtonComposable {
    public static final ComposableLambda composable;

    static {
        final ActionButtonContent firstLastAggregateResponse = ActionButtonContent.singleActionButton;
        composable = new ComposableLambda(1834174611, firstLastAggregateResponse, false);
    }
}
