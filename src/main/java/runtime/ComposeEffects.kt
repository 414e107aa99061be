@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.createCompositionCoroutineScope
import app.compose.layout.compose
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The Compose effect calls of the project's Java composables, with an explicit composer: thin
 * calls into androidx.compose.runtime.
 */
object ComposeEffects {

    /** rememberCoroutineScope's scope: bound to the composition, cancelled when it leaves. */
    @JvmStatic
    fun createScope(context: CoroutineContext, composer: Composer): CoroutineScope =
        createCompositionCoroutineScope(context, composer)

    /** LaunchedEffect(key) { block }: [block] (a suspend CoroutineScope block) restarts when [key] changes. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(key: Any?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, composer: Composer) =
        composer.compose { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    /** [createScope] under the name that the Java screen content calls. */
    @JvmStatic
    fun createCoroutineScope(context: CoroutineContext, composer: Composer): CoroutineScope =
        createScope(context, composer)

    /** [launchedEffect] under the name that the Java screen content calls. */
    @JvmStatic
    fun launchedEffectForKey(key: Any?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, composer: Composer) =
        launchedEffect(key, block, composer)

    /** LaunchedEffect(*keys) { block }: [block] restarts when any of [keys] changes. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffectForKeys(keys: Array<Any?>, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, composer: Composer) =
        composer.compose { LaunchedEffect(*keys, block = block as suspend CoroutineScope.() -> Unit) }
}
