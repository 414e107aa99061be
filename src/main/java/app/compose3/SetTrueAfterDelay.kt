/*
 * Suspends for one second, then sets the held boolean state to true.
 */
package app.compose3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class SetTrueAfterDelay(private val valueState: MutableState<Boolean>) {
    suspend fun run() {
        delay(1000L)
        valueState.value = true
    }
}
