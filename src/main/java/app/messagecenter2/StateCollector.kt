package app.messagecenter2

import connectivity.ConnectivityState
import connectivity.ConnectivityStatusState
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
                val status = value as ConnectivityStatusState
                viewModel.logger.d("MessageCenterViewModel observeConnectivity state ${status.state}")
                viewModel._isOnlineState.value =
                    status.state == ConnectivityState.ONLINE
            }

            else -> {
                viewModel._unreadBadgeCount.value = (value as Number).toInt()
            }
        }
    }
}
