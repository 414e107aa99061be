/*
 * Clears the current thread's interrupt flag so runBlocking is not cut short by an earlier
 * interrupt, then returns the block's result.
 */
package app.camera.ui

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

fun runClearingInterrupt(block: suspend CoroutineScope.() -> Any?): Any? {
    Thread.interrupted()
    return runBlocking(EmptyCoroutineContext) {
        block()
    }
}
