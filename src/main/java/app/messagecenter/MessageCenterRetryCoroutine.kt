/*
 * Reacts to the current connectivity value. When connected, the initial pass resets the view
 * model's has-more flag and starts a pull-to-refresh. Paging is then retried unless the shared
 * flag shows it was already retried. When disconnected, the flag is cleared so the next reconnect
 * retries again.
 */
package app.messagecenter

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import app.logging.Logger2
import app.messagecenter2.MessageCenterViewModel
import kotlin.jvm.internal.Ref

class MessageCenterRetryCoroutine(
    private val connectivityState: MutableState<Boolean>,
    private val logger: Logger2,
    private val isInitial: Boolean,
    private val viewModel: MessageCenterViewModel,
    private val hasMore: Ref.ObjectRef<MutableState<Boolean>>,
    private val imageLoader: LazyPagingItems<*>
) {

    suspend fun invoke(scope: CoroutineScope) {
        if (connectivityState.value) {

            logger.debug("MessageCenterContent: Connection restored")

            if (isInitial) {

                viewModel.logger.debug("MessageCenterViewModel markFirstLoadComplete")

                viewModel._hasMoreState.value = false
                viewModel.pullToRefresh()
            }

            // The flag limits retries to one per reconnect. It is set true right after retrying
            // and reset only by a disconnected pass.
            if (!hasMore.element.value) {
                logger.debug("MessageCenterContent: Retrying Paging after reconnect")
                imageLoader.retry()
                hasMore.element.value = true
            }

        } else {
            hasMore.element.value = false
        }
    }
}
