package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/**
 * [CoroutineLauncher.launch] under the name of the library's default-arguments form, which Java cannot call
 * (the gallery toolbar's collector and the flag listeners call it so).
 */
@JvmName("launch\$default")
fun launchDefault(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
    defaults: Int,
    @Suppress("UNUSED_PARAMETER") marker: Any?,
): Job = CoroutineLauncher.launch(scope, context, start, block, defaults)

/** [CoroutineLauncher.launch] under the name that the sheet launcher (app.card.CoroutineLauncher) calls it by. */
object Builders {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        defaults: Int,
    ): Job = CoroutineLauncher.launch(scope, context, start, block, defaults)
}
