package app.messagecenter2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow

internal class NotificationCollectCoroutine(
    private val viewModel: MessageCenterViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.connectivityState.connectivityState.asStateFlow().collect(StateCollector(viewModel, 0))
    }
}
