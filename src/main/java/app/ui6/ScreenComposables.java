/*
 * Builds two shared ComposableLambda instances once at class load. They are keyed 1227949874 and
 * 1500122798 and wrap ScreenContent.screensFirst and ScreenContent.screensSecond.
 */
package app.ui6;

import app.compose.wrappers.ComposableLambda;

public abstract class ScreenComposables {
    public static final ComposableLambda first;
    public static final ComposableLambda second;

    static {
        final ScreenContent composableType = ScreenContent.screensFirst;
        first = new ComposableLambda(1227949874, composableType, false);
        final ScreenContent arity = ScreenContent.screensSecond;
        second = new ComposableLambda(1500122798, arity, false);
    }
}
