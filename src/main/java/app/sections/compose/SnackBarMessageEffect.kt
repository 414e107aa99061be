/*
 * Shows the pending snackbar message once for a short duration, then clears it in the snackbar's
 * message state, even when there was no message. The effect is keyed on the host state.
 */
package app.sections.compose

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.camerasettings.snackbar.CameraSettingsSnackBar
import app.snackbar.SnackbarMessage

@Composable
internal fun SnackBarMessageEffect(
    snackbarMessage: MutableState<SnackbarMessage?>,
    snackbarHostState: SnackbarHostState,
    snackbar: CameraSettingsSnackBar
) {
    LaunchedEffect(snackbarHostState) {
        val message = snackbarMessage.value
        if (message != null) {
            // showSnackbar suspends until the snackbar is dismissed, so the message is cleared
            // only after it has left the screen.
            snackbarHostState.showSnackbar(message.message, duration = SnackbarDuration.Short)
        }
        // The message is consumed once it has been handled
        snackbar.messageState.set(null)
    }
}
