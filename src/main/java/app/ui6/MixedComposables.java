/*
 * Builds four shared ComposableLambda instances once at class load, each with its own fixed key.
 * The first wraps ActionButtonContent.mixedFirst, and the other three wrap ScreenContent entries.
 * All four pass false as the third argument.
 */
package app.ui6;

import app.compose.wrappers.ComposableLambda;

public abstract class MixedComposables {
    public static final ComposableLambda first;
    public static final ComposableLambda second;
    public static final ComposableLambda third;
    public static final ComposableLambda fourth;

    static {
        final ActionButtonContent onLastBearingChanged = ActionButtonContent.mixedFirst;
        first = new ComposableLambda(1422194955, onLastBearingChanged, false);
        final ScreenContent bearingAnimator = ScreenContent.mixedSecond;
        second = new ComposableLambda(-1850724099, bearingAnimator, false);
        final ScreenContent rowWidth = ScreenContent.mixedThird;
        third = new ComposableLambda(-1901458199, rowWidth, false);
        final ScreenContent rowScopeKey = ScreenContent.mixedFourth;
        fourth = new ComposableLambda(918249214, rowScopeKey, false);
    }
}
