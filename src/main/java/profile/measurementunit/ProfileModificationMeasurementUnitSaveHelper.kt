/*
 * Saves the measurement unit choice and spreads it to the user's cameras. saveProfile asks for
 * confirmation in a dialog only when the form is dirty, and the dialog's OK button hands off to
 * the base helper's save. onSaveComplete writes the selected unit to the current account.
 * onUpdateSuccessful turns the same selection into a temperature unit setting, sends it to each
 * camera in the list on a background dispatcher, refreshes the list and then resumes the home
 * director on the main thread. Both callbacks read the spinner, so they rely on the fragment's
 * binding still being available.
 */
package profile.measurementunit

import app.account.AccountRepository.Companion.updateMeasurementUnitsForCurrentAccount
import androidx.lifecycle.lifecycleScope
import app.account.AccountRepository
import app.camera.banner.LoadingOverlayHelper
import app.camera.settings2.TextValue
import app.camera.settings2.CameraSettingsModel
import app.camera.settings2.toTextValue
import home.HomeActivityDirector
import app.cameralist.controller.CameraListRepository
import app.camerasettings.data.CameraSettingsRepository
import androidx.appcompat.app.AlertDialog.Builder
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.profile.base.NavigationDelegate
import app.profile.helper.BaseProfileModificationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalritor.applink.profile.BaseProfileModificationFragment
import dalritor.applink.profile.R
import dalritor.applink.profile.measurementunit.ProfileModificationMeasurementUnitFragment

class ProfileModificationMeasurementUnitSaveHelper(
    private val accountRepository: AccountRepository,
    baseLoadingOverlayHelper: LoadingOverlayHelper,
    private val stringProvider: StringProvider,
    private val cameraListRepository: CameraListRepository,
    private val cameraSettingsRepository: CameraSettingsRepository,
    private val measurementUnitFragment: ProfileModificationMeasurementUnitFragment,
    navigationDelegate: NavigationDelegate,
) : BaseProfileModificationHelper(measurementUnitFragment, accountRepository, baseLoadingOverlayHelper) {
    private val navigationDelegate = navigationDelegate

    /**
     * When the form is not dirty this returns without saving anything; when it is dirty, nothing
     * is saved until the user presses OK, and Cancel only closes the dialog.
     */
    override fun saveProfile() {
        // Only ask for confirmation when the form has unsaved changes
        if (!(measurementUnitFragment as BaseProfileModificationFragment).profileFormIsDataDirtyHelper.isDirty()) return
        val builder = Builder(measurementUnitFragment.requireActivity(), R.style.AppThemeAlertDialogBlock)

        builder.setPositiveButton(stringProvider.getString(R.string.app_common_builtin_ok)) { _, _ ->
            super.saveProfile()
        }
        builder.setNegativeButton(stringProvider.getString(R.string.app_common_builtin_cancel), null)
        builder.setTitle(stringProvider.getString(R.string.account_profile_modification_discard_changes_header))
        builder.setMessage(stringProvider.getString(R.string.account_profile_modification_discard_changes_message))
        builder.create()
        builder.show()
    }

    /** The save itself, without the confirmation: what the dialog's OK button runs. */
    fun save() = super.saveProfile()

    /**
     * Clears the dirty flag so a resumed screen starts with no pending changes, then forwards the
     * resume to the navigation delegate, which must be a HomeActivityDirector or the cast throws.
     */
    override fun onResume() {
        (measurementUnitFragment as BaseProfileModificationFragment).profileFormIsDataDirtyHelper.reset()
        (navigationDelegate as HomeActivityDirector).onResume()
    }

    private val logger = Logger2(LogLevel.NONE, false, 0)

    override fun onSaveComplete() {
        val spinner = measurementUnitFragment.binding.profileModificationMeasurementunitSpinner
        // Throws if nothing is selected or the selected item is not a MeasurementUnitHolder; in
        // the list the presenter builds, every entry is one.
        val measurementUnit =
            (spinner.selectedItem as MeasurementUnitHolder).measurementUnits
        accountRepository.updateMeasurementUnitsForCurrentAccount(measurementUnit)
    }

    override fun onUpdateSuccessful() {
        logger.debug("ProfileModificationMeasurementUnitSaveHelper onUpdateSuccessful ")
        val spinner = measurementUnitFragment.binding.profileModificationMeasurementunitSpinner
        val items = (spinner.selectedItem as MeasurementUnitHolder).measurementUnits.value
        // A single-entry change set that maps temperatureUnit to the chosen unit's value, so only
        // that one setting is sent to each camera.
        val changesMap = mutableMapOf<TextValue, String>(
            temperatureUnitKey to items
        )
        val newItems = CameraSettingsModel(changesMap.toMutableMap())
        // Runs in the fragment's lifecycle scope, so the camera updates stop if that scope is
        // cancelled; the IO dispatcher keeps the repository calls off the main thread.
        measurementUnitFragment.lifecycleScope.launch(
            Dispatchers.IO
        ) {
            cameraListRepository.getState().cameras.forEach { camera ->
                logger.debug("ProfileModificationMeasurementUnitSaveHelper onUpdateSuccessful setSettings camera.id:${camera.id}")
                cameraSettingsRepository.setSettings(
                    cameraId = camera.id,
                    newItems
                )
            }
            logger.debug("ProfileModificationMeasurementUnitSaveHelper onUpdateSuccessful calling refreshCameraList")
            cameraListRepository.refreshCameraList()
            // The director callback runs on the main thread, and only after every camera has been
            // updated and the list has been refreshed.
            withContext(
                Dispatchers.Main
            ) {
                (navigationDelegate as HomeActivityDirector).onResume()
            }
        }
    }

    companion object {
        val temperatureUnitKey: TextValue =
            "temperatureUnit".toTextValue()
    }
}
