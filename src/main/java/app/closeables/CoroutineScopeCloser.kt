package app.closeables

import c9.A_2
import c9.D_2
import kotlin.coroutines.CoroutineContext

/**
 * Lets a coroutine context be released with use or any AutoCloseable owner.
 */
class CoroutineScopeCloser(val coroutineContext: CoroutineContext) :
    AutoCloseable,
    A_2 {
    override fun X(): CoroutineContext {
        return coroutineContext
    }

    // Cancels the scope's context without a cause.
    override fun close() {
        D_2.e(coroutineContext, null)
    }
}
