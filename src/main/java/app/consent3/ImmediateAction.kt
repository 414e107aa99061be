/*
 * Runs the wrapped action at once, with no delay first.
 */
package app.consent3

import kotlinx.coroutines.CoroutineScope

class ImmediateAction(
    private val action: () -> Unit
) {

    suspend fun CoroutineScope.invoke() {
        action()
    }
}
