/*
 * Turns loading-state values into callback launches in a stored scope: Ready starts a coroutine
 * that runs the callback, and Pending does nothing.
 */
package app.camera.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.NoWhenBranchMatchedException
import app.model.LoadingState

class EventCollector(
    private val scope: CoroutineScope,
    private val callback: () -> Unit,
    private val kind: Int
) : FlowCollector<LoadingState> {

    // Launches the callback only for the ready state; the pending state is ignored.
    override suspend fun emit(value: LoadingState) {
        // The kind only picks the wrapper class. Both wrappers just call the callback, so kind 0
        // and any other kind behave the same.
        when (kind) {
            0 -> when (value) {
                LoadingState.Pending -> {}
                LoadingState.Ready -> {
                    // Because launch returns at once, emit does not wait for the callback. Each
                    // Ready value starts its own coroutine, so two Ready values run the callback
                    // twice.
                    scope.launch(block = InvokeCallbackLambda(callback))
                }
                else -> throw NoWhenBranchMatchedException()
            }
            else -> when (value) {
                LoadingState.Pending -> {}
                LoadingState.Ready -> {
                    scope.launch(block = LaunchCallbackLambda(callback))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
