package app.messagecenter2

import kotlinx.coroutines.CoroutineScope

internal class UnreadNotificationCoroutine(
    private val viewModel: MessageCenterViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.preferenceService.prefsStore
            .observe("PREF_UNREAD_NOTIFICATION", 0)
            .collect(StateCollector(viewModel, 1))
    }
}
