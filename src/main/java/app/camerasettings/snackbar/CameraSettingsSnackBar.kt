package app.camerasettings.snackbar

import app.snackbar.SnackbarMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The message that the camera settings screen shows in its snackbar after a save, a reset or a
 * delete. The screen clears it once it has been shown.
 */
class CameraSettingsSnackBar {
    private val messages = MutableStateFlow<SnackbarMessage?>(null)

    /** The message waiting to be shown, or null. */
    val message: StateFlow<SnackbarMessage?> = messages.asStateFlow()

    /** Lets the screen replace (clear) the waiting message. */
    val messageState = MessageSlot()

    inner class MessageSlot {
        fun set(value: SnackbarMessage?) {
            messages.value = value
        }
    }

    /** Queues [text] for the snackbar; [isSuccess] tells a done action from a failed one. */
    fun sendEvent(isSuccess: Boolean, text: String) {
        messages.value = SnackbarMessage(text)
    }
}
