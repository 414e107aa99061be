/*
 * Holds four shared ComposableLambda wrappers, each created once at class initialization around
 * the same-named ScreenState lambda with the name's integer as key, so callers reuse one instance.
 */
package app.card;

import app.compose.wrappers.ComposableLambda;

public abstract class ComposableCache {

    public static final ComposableLambda lambdaNeg383109655 = new ComposableLambda(-383109655, ScreenState.lambdaNeg383109655, false);

    public static final ComposableLambda lambda1244136689 = new ComposableLambda(1244136689, ScreenState.lambda1244136689, false);

    public static final ComposableLambda lambdaNeg1308988912 = new ComposableLambda(-1308988912, ScreenState.lambdaNeg1308988912, false);

    public static final ComposableLambda lambda1586987879 = new ComposableLambda(1586987879, ScreenState.lambda1586987879, false);
}
