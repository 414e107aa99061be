package app.messagecenter

import app.messagecenter2.MessageCenterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that a pull to refresh launches: the list starts again from its first page.
 */
class MessageCenterLaunchBlock(
    private val viewModel: MessageCenterViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pullToRefresh()
    }
}
