package app.card;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Same pattern as ComposableCache. Each field is one wrapper created at class load and reused by
 * every caller, built around the ScreenState member with the matching number. A new entry needs
 * that ScreenState member to exist first.
 */
public abstract class ComponentCache {

    public static final ComposableLambda lambdaNeg1380712740 = new ComposableLambdaImpl(-1380712740, false, ScreenState.lambdaNeg1380712740);

    public static final ComposableLambda lambdaNeg415432732 = new ComposableLambdaImpl(-415432732, false, ScreenState.lambdaNeg415432732);

    public static final ComposableLambda lambdaNeg711475517 = new ComposableLambdaImpl(-711475517, false, ScreenState.lambdaNeg711475517);

    public static final ComposableLambda lambdaNeg494383142 = new ComposableLambdaImpl(-494383142, false, ScreenState.lambdaNeg494383142);

    public static final ComposableLambda lambdaNeg1342240156 = new ComposableLambdaImpl(-1342240156, false, ScreenState.lambdaNeg1342240156);

    public static final ComposableLambda lambda1236709644 = new ComposableLambdaImpl(1236709644, false, ScreenState.lambda1236709644);

    public static final ComposableLambda lambdaNeg897964939 = new ComposableLambdaImpl(-897964939, false, ScreenState.lambdaNeg897964939);

    public static final ComposableLambda lambdaNeg404140129 = new ComposableLambdaImpl(-404140129, false, ScreenState.lambdaNeg404140129);

    public static final ComposableLambda lambda375983237 = new ComposableLambdaImpl(375983237, false, ScreenState.lambda375983237);

    public static final ComposableLambda lambdaNeg280119186 = new ComposableLambdaImpl(-280119186, false, ScreenState.lambdaNeg280119186);
}
