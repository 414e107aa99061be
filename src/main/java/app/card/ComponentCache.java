/*
 * Holds ten shared ComposableLambda wrappers, each built once when the class initializes around
 * the ScreenState lambda of the same name, using the integer in that name as its key. Callers read
 * these static fields instead of building a new wrapper on each composition, so every use sees the
 * same object. The class is abstract and has only static members, so it serves only as a holder
 * and is never instantiated.
 */
package app.card;

import app.compose.wrappers.ComposableLambda;

public abstract class ComponentCache {

    public static final ComposableLambda lambdaNeg1380712740 = new ComposableLambda(-1380712740, ScreenState.lambdaNeg1380712740, false);

    public static final ComposableLambda lambdaNeg415432732 = new ComposableLambda(-415432732, ScreenState.lambdaNeg415432732, false);

    public static final ComposableLambda lambdaNeg711475517 = new ComposableLambda(-711475517, ScreenState.lambdaNeg711475517, false);

    public static final ComposableLambda lambdaNeg494383142 = new ComposableLambda(-494383142, ScreenState.lambdaNeg494383142, false);

    public static final ComposableLambda lambdaNeg1342240156 = new ComposableLambda(-1342240156, ScreenState.lambdaNeg1342240156, false);

    public static final ComposableLambda lambda1236709644 = new ComposableLambda(1236709644, ScreenState.lambda1236709644, false);

    public static final ComposableLambda lambdaNeg897964939 = new ComposableLambda(-897964939, ScreenState.lambdaNeg897964939, false);

    public static final ComposableLambda lambdaNeg404140129 = new ComposableLambda(-404140129, ScreenState.lambdaNeg404140129, false);

    public static final ComposableLambda lambda375983237 = new ComposableLambda(375983237, ScreenState.lambda375983237, false);

    public static final ComposableLambda lambdaNeg280119186 = new ComposableLambda(-280119186, ScreenState.lambdaNeg280119186, false);
}
