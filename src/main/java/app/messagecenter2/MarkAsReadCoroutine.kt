package app.messagecenter2

import kotlinx.coroutines.CoroutineScope

internal class MarkAsReadCoroutine(private val viewModel: MessageCenterViewModel, private val notificationId: String) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.notificationRepository.markNotificationAsRead(notificationId)
    }
}
