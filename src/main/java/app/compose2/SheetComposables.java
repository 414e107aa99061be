/*
 * Holds EMPTY_CONTENT, a composable lambda built once at class load around
 * ComposeContentLambda.CONTENT, which composes nothing.
 */
package app.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SheetComposables {
    public static final ComposableLambda EMPTY_CONTENT;

    static {
        ComposeContentLambda content = ComposeContentLambda.CONTENT;
        EMPTY_CONTENT = ComposableLambdaKt.composableLambdaInstance(350753004, false, content);
    }
}
