/*
 * Finishes a save on the main thread: hides the loading overlay and shows a result snackbar whose
 * text depends on edit mode. On success it also turns off the toolbar's Save mode, matching what
 * updateSaveButton shows when nothing is pending.
 */
package app.dradetra

import kotlinx.coroutines.CoroutineScope
import dalritor.applink.settings.R

class ScheduleSaveResultCoroutine(
    private val controller: CameraSettingsScheduleController,
    private val success: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        controller.baseLoadingOverlayHelper.hideLoading()

        val snackBarMessageResId =
            if (controller.onEditMode) R.string.ApplinkImageWifi_SnackBarSaved
            else R.string.ApplinkImageWifi_SnackBarAdded
        controller.homeSnackBarHelper.showResultSnackBar(
            success,
            snackBarMessageResId,
            null
        )

        if (success) {
            controller.activityToolbar.applyToolbarMode(false)
        }
    }
}
