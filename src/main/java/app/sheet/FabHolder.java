package app.sheet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FabHolder {
    /**
     * Wraps the icon body once so that every user shares this one lambda.
     */
    public static final ComposableLambda fabLambda = ComposableLambdaKt.composableLambdaInstance(-1314141897, false, FabContent.INSTANCE);
}
