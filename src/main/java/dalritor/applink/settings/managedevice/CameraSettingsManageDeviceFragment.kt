/*
 * A screen for managing one camera's settings that takes part in back handling, discard
 * confirmation and saving through the interfaces it implements. Dependencies are injected in
 * onAttach, so the injected fields can't be used before the fragment is attached. Saving, discard
 * checks and leaving the screen are handed to the injected controller. Its change tracker and save
 * state decide what happens.
 */
package dalritor.applink.settings.managedevice

import android.content.Context

import androidx.lifecycle.lifecycleScope

import com.dalritor.dalritorApp.R

import core.app.base.model.CameraId
import core.app.base.model.DEFAULT_CAMERA_ID
import core.app.base.screen.BackPressHandler
import core.app.base.screen.DiscardChangesConfirmer
import core.app.base.screen.SaveHandler
import core.app.base.text.StringKey
import core.app.base.text.StringProvider
import core.app.binding.spypointViewBinding
import core.app.settings.CameraSettingsModifyHelper
import core.app.settings.managedevice.CameraSettingsManageDeviceFragmentController
import core.di.injectDependencies
import core.kit.screen.TitledScreen

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dalritor.applink.settings.databinding.CamerasettingsManageDeviceFragmentBinding
import dalritor.spykit.fragment.BaseFragment

class CameraSettingsManageDeviceFragment :
    BaseFragment(R.layout.camerasettings_manage_device_fragment),
    BackPressHandler,
    DiscardChangesConfirmer,
    TitledScreen,
    SaveHandler {

    @Inject
    lateinit var cameraSettingsManageDeviceFragmentController: CameraSettingsManageDeviceFragmentController

    val binding by spypointViewBinding(CamerasettingsManageDeviceFragmentBinding::bind)

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var cameraSettingsModifyHelper: CameraSettingsModifyHelper

    override val screenTitle: String
        get() = stringProvider[StringKey.camera_settings_title]

    /**
     * This is read again from the arguments on each access. A missing bundle or key gives
     * DEFAULT_CAMERA_ID.
     */
    val cameraId: CameraId
        get() = arguments?.getParcelable<CameraId>(
            "INTENT_EXTRA_CAMERA_ID"
        ) ?: DEFAULT_CAMERA_ID

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies(this)
    }

    override fun saveCameraName() {
        val controller = cameraSettingsManageDeviceFragmentController
        val fragment = controller.fragment
        // Only save when no request is running and there is something to save
        if (!fragment.cameraSettingsModifyHelper.checkRequestInProgress() &&
            fragment.cameraSettingsModifyHelper.canSave()
        ) {
            // Only the name field is sent, as a one-entry map keyed "name". The loading dialog is
            // shown on the calling thread before the save runs on the IO dispatcher in the
            // fragment's lifecycle scope.
            val name = fragment.binding.camerasettingsModificationNameField.text.toString()
            val changes = mapOf("name" to name)
            controller.loadingDialog.show()
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                controller.saveChanges(changes)
            }
        } else {
            fragment.cameraSettingsModifyHelper.checkRequestInProgress()
        }
    }

    override fun confirmDiscardChanges(onAcceptToDiscardChanges: () -> Unit) {
        val controller = cameraSettingsManageDeviceFragmentController
        // With no tracked changes, the callback runs at once and no dialog is shown.
        if (controller.changeTracker.hasChanges()) {
            controller.showDiscardChangesDialog(onAcceptToDiscardChanges)
        } else {
            onAcceptToDiscardChanges()
        }
    }

    override fun onBackPressed(): Boolean {
        // If nothing is pending, skip the discard confirmation dialog;
        // otherwise ask the user for explicit confirmation first.
        val controller = cameraSettingsManageDeviceFragmentController
        var handled = false
        // Returning false during a save or with no changes leaves the back press to be handled
        // elsewhere. Returning true means the dialog now decides whether to leave the screen.
        if (!controller.saveState.current().isSaving && controller.changeTracker.hasChanges()) {
            controller.showDiscardChangesDialog { controller.leaveScreen() }
            handled = true
        }
        return handled
    }

    companion object
}
