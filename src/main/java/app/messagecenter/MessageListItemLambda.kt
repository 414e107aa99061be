package app.messagecenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import app.messagecenter2.MessageCenterViewModel
import app.notification.NotificationEntity

/**
 * One row of the paged message list: the notification at the given index, or nothing while it is
 * still a placeholder.
 */
class MessageListItemLambda(
    private val kind: Int,
    private val messages: LazyPagingItems<*>,
    private val viewModel: MessageCenterViewModel
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // A composable lambda compiles to a function of the composer and the change flags.
        val content: @Composable () -> Unit = { Content(index) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Composable
    private fun Content(index: Int) {
        val notification = messages[index] as NotificationEntity? ?: return
        NotificationItem(viewModel, notification)
    }
}
