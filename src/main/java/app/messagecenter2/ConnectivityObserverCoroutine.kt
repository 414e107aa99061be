package app.messagecenter2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConnectivityObserverCoroutine(
    private val viewModel: MessageCenterViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.logger.d("MessageCenterViewModel observeConnectivity")
        // Observe connectivity changes
        val fragment = viewModel.zalmeVexManageFragment
        viewModel.noConnectivityBannerHelper.bindLifecycleScope(fragment.lifecycleScope)
        fragment.lifecycleScope.launch { NotificationCollectCoroutine(viewModel)(this) }
        viewModel.connectivityState.checkConnectivity()
    }
}
