package C0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Compose runtime's composable-lambda functions (ComposableLambdaKt) under the name that the merged
 * lambdas call them by, with an explicit composer. Both keep the lambda tracked.
 */
public final class x_2 {

    private x_2() {
    }

    /** composableLambda(composer, key, tracked = true, block). */
    public static ComposableLambda b(Composer composer, int key, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambda e(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
