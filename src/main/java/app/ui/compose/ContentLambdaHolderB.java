package app.ui.compose;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class ContentLambdaHolderB {

    /**
     * The key must stay unique and unchanged. The body calls ButtonContent.PrimaryButtonContent with
     * the row scope, composer and changed flags that the lambda is invoked with.
     */
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1198442366, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { ButtonContent.PrimaryButtonContent.invoke(scope, composer, changed); return Unit.INSTANCE; });
}
