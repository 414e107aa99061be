/*
 * Coroutine block that ignores its scope and calls b on the handler.
 */
package app.map.ui

import j0.E1_2
import kotlinx.coroutines.CoroutineScope

class DataLoadRetryCoroutine(private val handler: E1_2) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        handler.b()
    }
}
