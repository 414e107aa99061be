package app.messagecenter2

import kotlinx.coroutines.flow.FlowCollector
import uistate.NotificationCollectState

internal class ApiErrorCoroutine(
    private val viewModel: MessageCenterViewModel
) {
    /**
     * Function to call when API error occurs
     */
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        viewModel.logger.d("MessageCenterViewModel Catch API errors $error")
        viewModel._uiState.value =
            NotificationCollectState(
                isLoading = false,
                errorMessage = viewModel.stringProvider.getString2(2131952838)
            )
    }
}
