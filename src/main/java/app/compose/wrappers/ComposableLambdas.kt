package app.compose.wrappers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/**
 * Remembered composable lambdas (a lambda of the Compose compiler's form, wrapped and remembered
 * under [key] in the composer), for the project's Java code.
 */
object ComposableLambdas {
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)

    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)

    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)

    @JvmStatic
    fun composableLambdaInstance(composer: Composer, key: Int, block: Any): ComposableLambda =
        composableLambda(composer, key, true, block)
}
