package app.card;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared wrappers, each built once at class load, around the ScreenState member that carries the
 * same number.
 */
public abstract class ComposableCache {

    public static final ComposableLambda lambdaNeg383109655 = new ComposableLambdaImpl(-383109655, false, ScreenState.lambdaNeg383109655);

    public static final ComposableLambda lambda1244136689 = new ComposableLambdaImpl(1244136689, false, ScreenState.lambda1244136689);

    public static final ComposableLambda lambdaNeg1308988912 = new ComposableLambdaImpl(-1308988912, false, ScreenState.lambdaNeg1308988912);

    public static final ComposableLambda lambda1586987879 = new ComposableLambdaImpl(1586987879, false, ScreenState.lambda1586987879);
}
