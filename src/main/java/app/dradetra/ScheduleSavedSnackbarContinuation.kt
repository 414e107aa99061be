/*
 * Finishes a schedule save on the main thread. It hides the loading overlay, shows a result
 * snackbar with the success flag and message, and turns the toolbar's save button off only after a
 * successful save.
 */
package app.dradetra

import dalritor.applink.R
import kotlinx.coroutines.CoroutineScope

class ScheduleSavedSnackbarContinuation(
    private val controller: ScheduleController,
    private val success: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        controller.baseLoadingOverlayHelper.hideLoading()
        controller.homeSnackBarHelper.showResultSnackBar(
            success,
            R.string.camerasettings_schedule_success,
            null
        )
        if (success) {
            controller.activityToolbar.updateSaveButton(false)
        }
    }
}
