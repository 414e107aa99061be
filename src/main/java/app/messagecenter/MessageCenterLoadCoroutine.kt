/*
 * Shows the pending snackbar message, if there is one, as a short snackbar, then clears the view
 * model's selected camera state.
 */
package app.messagecenter

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.snackbar.SnackbarMessage
import kotlinx.coroutines.CoroutineScope
import app.messagecenter2.MessageCenterViewModel

class MessageCenterLoadCoroutine(
    private val viewModel: MessageCenterViewModel, private val state: MutableState<SnackbarMessage?>, private val boundsState: SnackbarHostState
) {

    suspend fun invoke(scope: CoroutineScope) {
        state.value?.let {

            val duration = SnackbarDuration.Short
            // showSnackbar suspends until the snackbar is dismissed or times out, so the state
            // below is cleared only afterwards. A null message clears it at once.
            boundsState.showSnackbar(message = it.message, duration = duration)
        }
        viewModel.selectedCameraState.value = null

    }
}
