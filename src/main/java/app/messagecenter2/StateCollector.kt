package app.messagecenter2

import connectivity.ConnectivityStatus
import connectivity.StateTransition
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

// Mode 0 collects connectivity states, any other mode collects the unread notification count.
internal class StateCollector(
    private val viewModel: MessageCenterViewModel,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                coroutineContext.ensureActive()
                val status = value as StateTransition
                viewModel.logger.d("MessageCenterViewModel observeConnectivity state ${status.currentState}")
                viewModel._isOnlineState.value =
                    status.currentState == ConnectivityStatus.ONLINE
            }

            else -> {
                viewModel._unreadBadgeCount.value = (value as Number).toInt()
            }
        }
    }
}
