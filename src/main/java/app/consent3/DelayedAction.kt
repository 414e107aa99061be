/*
 * Runs the wrapped action once a three-second delay in the calling coroutine ends.
 */
package app.consent3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAction(
    private val action: () -> Unit
) {

    suspend fun CoroutineScope.invoke() {
        delay(3000)
        action()
    }
}
