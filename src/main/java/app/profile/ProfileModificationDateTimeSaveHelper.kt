/*
 * Saves the chosen date and time formats to every camera in the camera list after the user
 * confirms a dialog. saveProfile does nothing unless the form is dirty and no loading overlay is
 * visible; the dialog's positive button resets the shared counters and starts updateNextCamera.
 * That method sends one settings call per camera on the fragment's view scope and calls itself
 * again when the call finishes, so cameras are written one after another in list order. Once the
 * index reaches the count, onAllCamerasUpdated clears the dirty state, hides the overlay and shows
 * a snackbar reporting the combined outcome.
 */
package app.profile

import android.view.View
import app.account.AccountRepository
import app.applink.prefs.PreferenceService
import app.camera.banner.LoadingOverlayHelper
import app.camera.settings2.CameraSettingsModel
import app.camera.settings2.TextValue
import app.camerasettings.data.CameraSettingsRepository
import app.cameralist.controller.CameraListRepository
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.profile.base.NavigationDelegate
import app.profile.helper.BaseProfileModificationHelper
import app.settings.ui.viewLifecycleScope
import app.snackbar.HomeSnackBarHelper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.appcompat.app.AlertDialog.Builder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalritor.applink.profile.R
import dalritor.applink.profile.datetimeformat.ProfileModificationDateTimeFragment

class ProfileModificationDateTimeSaveHelper(
    accountRepository: AccountRepository,
    baseLoadingOverlayHelper: LoadingOverlayHelper,
    private val dateTimeFragment: ProfileModificationDateTimeFragment,
    private val navigationDelegate: NavigationDelegate,
    private val homeSnackBarHelper: HomeSnackBarHelper,
    private val stringProvider: StringProvider,
    private val cameraListRepository: CameraListRepository,
    private val cameraSettingsRepository: CameraSettingsRepository,
    val preferenceService: PreferenceService,
) : BaseProfileModificationHelper(
    dateTimeFragment,
    accountRepository,
    baseLoadingOverlayHelper,
) {

    val logger = Logger2(LogLevel.NONE, false, 0)
    /**
     * Views the base class's overlayHelper as a LoadingOverlayHelper for the visibility check and
     * hideLoading.
     */
    private val loadingOverlayHelper get() = overlayHelper as LoadingOverlayHelper

    /**
     * Progress state shared by the save chain: next camera position, how many cameras to visit,
     * and whether every call so far succeeded.
     */
    private var cameraIndex = 0
    var cameraCount = 0
    private var success = true

    override fun onSaveComplete() = Unit

    override fun saveProfile() {
        if (!dateTimeFragment.profileFormIsDataDirtyHelper.isDirty()) {
            return
        }
        if (loadingOverlayHelper.isLoadingVisible()) {
            // Ignore the request while the loading overlay is shown
            return
        }
        val context = dateTimeFragment.requireActivity()
        val builder = Builder(context, R.style.AppTheme_AlertDialog)
        builder.setPositiveButton(stringProvider.getString(R.string.profile_save)) { _, _ ->
            // Start saving the formats on every camera, beginning with the first one
            cameraIndex = 0
            // The count is fixed here for the whole run.
            cameraCount = cameraListRepository.state.cameras.size
            success = true
            updateNextCamera()
        }
        builder.setNegativeButton(stringProvider.getString(R.string.cancel), null)
        builder.setTitle(stringProvider.getString(R.string.profile_modification_save_date_title))
        builder.setMessage(stringProvider.getString(R.string.profile_modification_save_date_message))
        builder.create()
        builder.show()
    }

    private fun updateNextCamera() {
        logger.debug("ProfileModificationDateTimeSaveHelper updateNextCamera() - cameraIndex: ${cameraIndex}, cameraCount: ${cameraCount}")
        // With zero cameras this goes straight to onAllCamerasUpdated and reports success.
        if (cameraIndex < cameraCount) {
            val cameraId = cameraListRepository.state.cameras[cameraIndex].id
            // The spinners are read again for each camera, and the time value is sent as a Double
            // while the date value goes as is.
            val cameraSettings = CameraSettingsModel(
                mapOf(
                    TextValue("dateFormat") to (dateTimeFragment.binding.profileModificationDateSpinner.selectedItem as DateFormatHolder).dateFormat.value,
                    TextValue("timeFormat") to (dateTimeFragment.binding.profileModificationTimeSpinner.selectedItem as TimeFormatHolder).timeFormat.value.toDouble(),
                )
            )
            dateTimeFragment.viewLifecycleScope.launch(Dispatchers.Main) {
                logger.debug("ProfileModificationDateTimeSaveHelper updateCameraSettings() START- camera id: ${cameraId}, cameraSettings: ${cameraSettings}")
                // The settings call is evaluated before success, so every camera is still tried
                // after a failure; for example three cameras where the second fails give true,
                // false, false.
                success = withContext(Dispatchers.IO) { cameraSettingsRepository.setSettings(cameraId, cameraSettings) } && success
                logger.debug("ProfileModificationDateTimeSaveHelper updateCameraSettings() END - camera id: ${cameraId}, cameraSettings: ${cameraSettings}")

                // Advancing only after the call returns keeps the writes sequential.
                cameraIndex++
                updateNextCamera()
            }
        } else {
            onAllCamerasUpdated()
        }
    }

    private fun onAllCamerasUpdated() {
        logger.debug("ProfileModificationDateTimeSaveHelper handleAllCameraUpdated()")

        // Clearing the dirty flag makes a repeated save request return early until the form
        // changes again.
        dateTimeFragment.profileFormIsDataDirtyHelper.reset()
        loadingOverlayHelper.hideLoading()
        val view: View = homeSnackBarHelper.activity.findViewById(2131362594)
        val layout = view as CoordinatorLayout
        homeSnackBarHelper.baseSnackbarHelper.showSnackbar(success, layout, null)
        navigationDelegate.onResume()
    }
}
