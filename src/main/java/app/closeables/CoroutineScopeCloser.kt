package app.closeables

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Lets a coroutine context be released with use or any AutoCloseable owner.
 */
class CoroutineScopeCloser(override val coroutineContext: CoroutineContext) :
    AutoCloseable,
    CoroutineScope {

    // Cancels the scope's context without a cause.
    override fun close() {
        coroutineContext.cancel(null)
    }
}
