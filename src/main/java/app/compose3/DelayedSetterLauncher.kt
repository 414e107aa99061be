/*
 * Starts a coroutine in the given scope that runs SetTrueAfterDelay on the held state, without
 * waiting.
 */
package app.compose3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DelayedSetterLauncher(private val valueState: MutableState<Boolean>) {
    suspend fun run(scope: CoroutineScope) {
        scope.launch {
            var setTrue: SetTrueAfterDelay = SetTrueAfterDelay(valueState)
            setTrue.run()
        }
    }
}
