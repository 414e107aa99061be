/*
 * Hosts the Compose camera settings form for one camera, backed by an injected
 * CameraSettingsFormViewModel. onCreateView reads the camera id, optional target setting and flex
 * flag from the arguments. It sets up the view model once (flag listener, camera name and icon,
 * settings load), then collects its events for the view's lifetime and renders
 * CameraSettingsScreen. Pending edits live in changedSettings: back press and onConfirmDiscard
 * show a confirmation dialog when it is non-empty, and onSave launches applySettings.
 */
package dalritor.applink.settings_new

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account.AccountHelpers
import app.camera.settings.CameraNameAndIconModel
import app.camera.settings.CameraSettingsFormViewModel
import camera.settings.CameraSettingsPresenter
import camera.settings.DurationPickerModel
import camera.settings.TimePickerModel
import camera.settings.ViewModelHolder
import app.camera.settings2.checkSettingId
import app.choreo.MenuAction
import app.locale.StringProvider
import app.model.CameraId
import app.model.CameraIds
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.FragmentViewBindings
import app.snackbar.AnimatedFragment
import app.snackbar.ScreenProvider
import app.snackbar.SecondaryToolbarFragment
import app.ui.lambdas.DialogController
import app.camerasettings.snackbar.CameraSettingsSnackBar
import toolbar.ToolbarManager
import flags.FeatureFlag
import kotlinx.coroutines.launch
import settings.CameraToolbarUpdater
import dalritor.applink.settings.R
import dalritor.applink.settings.databinding.CamerasettingsFragmentBinding

class CameraSettingsFragmentNew : Fragment(R.layout.camerasettings_fragment),
    SecondaryToolbarFragment, AnimatedFragment, ScreenProvider {

    private val binding: CamerasettingsFragmentBinding by FragmentViewBindings.fragmentViewBinding(this, CamerasettingsFragmentBinding::bind)

    /**
     * Holds the form state, the pending-change set and the isInitialized flag that onCreateView
     * checks.
     */
    lateinit var cameraSettingsViewModel: CameraSettingsFormViewModel
    lateinit var settingsHandler: ViewModelHolder
    lateinit var settingsPresenter: CameraSettingsPresenter
    lateinit var settingsCoordinator: TimePickerModel
    lateinit var cameraSettingsDurationHandler: DurationPickerModel
    lateinit var settingsRouter: DialogController
    lateinit var settingsTracker: CameraSettingsSnackBar

    lateinit var stringProvider: StringProvider

    lateinit var toolbarManager: ToolbarManager

    override val title: String
        get() = stringProvider.getString2(R.string.screen_title_camera_settings)


    override fun onBackPressed(): Boolean {
        val viewModel = cameraSettingsViewModel
        val logger = viewModel.logger
        logger.debug("CameraSettingsFormViewModel onBackPressed START")
        // A read-only profile skips the dialog, and false leaves the back press to the caller.
        val isReadOnly = viewModel.accountRepository.currentAccountModel2().isReadOnlyProfile
        var result = false
        if (!isReadOnly && !viewModel.changedSettings.isEmpty()) {
            // Accepting calls navigateBack. The true returned below consumes this press whether or
            // not the user accepts.
            val onDiscard: () -> Unit = { viewModel.navigateBack() }
            logger.debug("CameraSettingsFormViewModel confirmDiscardSettings")
            val strings = viewModel.stringProvider
            // All four texts come from the view model's string provider by resource id. The
            // confirm label is passed inline between message and cancel.
            val dialogTitle = strings.getString2(2131952381)
            val dialogMessage = strings.getString2(2131952380)
            val cancelText = strings.getString2(2131952379)
            viewModel.showConfirmationDialog(dialogTitle, dialogMessage, strings.getString2(2131952378), cancelText, onDiscard)
            result = true
        }
        AccountHelpers.logBoolean("CameraSettingsFormViewModel onBackPressed END result:", result, logger)
        return result
    }

    override fun onSave() {
        val viewModel = cameraSettingsViewModel
        // Nothing is launched when no setting changed. applySettings runs in viewModelScope on the
        // view model's IO dispatcher, so it is tied to the view model, not the view.
        if (!viewModel.changedSettings.isEmpty()) {
            viewModel.logger.debug("CameraSettingsFormViewModel onSave")
            viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                viewModel.applySettings()
            }
        }
    }

    override fun checkDiscardChanges(onAcceptToDiscardChanges: MenuAction) {
        // No-op
    }

    override fun onConfirmDiscard(
        onAcceptToDiscardChanges : () -> Unit,
        onCancelToDiscardChanges : () -> Unit
    ) {
        val viewModel = cameraSettingsViewModel
        // With no changes the accept callback runs at once; otherwise it runs only when the user
        // confirms the dialog.
        if (viewModel.changedSettings.isEmpty()) {
            onAcceptToDiscardChanges()
        } else {
            val onDiscard: () -> Unit = { onAcceptToDiscardChanges() }
            viewModel.logger.debug("CameraSettingsFormViewModel confirmDiscardSettings")
            val strings = viewModel.stringProvider
            val dialogTitle = strings.getString2(2131952381)
            val dialogMessage = strings.getString2(2131952380)
            val cancelText = strings.getString2(2131952379)
            viewModel.showConfirmationDialog(dialogTitle, dialogMessage, strings.getString2(2131952378), cancelText, onDiscard)
        }
    }

    /** The save button follows whether the form has unsaved changes. */
    fun updateToolbar(enabled: Boolean) {
        // A new CameraToolbarUpdater is built on each call with this fragment and the flag.
        CameraToolbarUpdater(this, enabled).run()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModel = cameraSettingsViewModel
        // A missing bundle or camera id falls back to CameraIds.EMPTY rather than failing.
        val cameraId: CameraId = arguments?.getParcelable<CameraId>("INTENT_EXTRA_CAMERA_ID") ?: CameraIds.EMPTY
        // When present, the target setting is passed through checkSettingId before use; otherwise
        // it is null.
        val targetSetting = arguments?.getString("INTENT_EXTRA_TARGET_SETTING")?.also { checkSettingId(it) }
        // Null when there is no argument bundle; Bundle.getBoolean gives false when only the key
        // is missing.
        val isFlexCamera = arguments?.getBoolean("INTENT_EXTRA_IS_FLEX_CAMERA")

        // Initializes the view model only once
        if (!viewModel.isInitialized) {
            val flagService = viewModel.launchDarklyService
            // The listener sends each later flag change to onPendingSettingsEnabledChanged,
            // reading the flag's state at the moment it fires.
            flagService.addFlagListener(FeatureFlag.IS_PENDING_SETTINGS_ENABLED) {
                viewModel.onPendingSettingsEnabledChanged(flagService.isFlagOn(FeatureFlag.IS_PENDING_SETTINGS_ENABLED))
            }
            // Set before the loads are launched, so a view recreated while they run does not start
            // them again.
            viewModel.isInitialized = true
            viewModel.isFlexCamera = isFlexCamera
            viewModel.cameraId = cameraId
            // Looks the camera up in the repository's current list. A match fills name and icon at
            // once; no match launches fetchCameraInfo on the IO dispatcher.
            val camera = viewModel.cameraListRepository.state.list.firstOrNull { it.id == viewModel.cameraId }
            val dispatcher = viewModel.ioDispatcher
            if (camera == null) {
                viewModel.viewModelScope.launch(dispatcher) {
                    viewModel.fetchCameraInfo()
                }
            } else {
                viewModel.cameraNameAndIcon.value = CameraNameAndIconModel(camera.title, camera.iconUrl)
            }
            viewModel.isSaving.value = false
            // Settings load in the background for this camera, with a null target when the
            // argument was absent.
            viewModel.viewModelScope.launch(dispatcher) {
                viewModel.loadSettings(cameraId, targetSetting)
            }
        }

        // Collection runs in the view lifecycle scope, so it stops with each destroyed view and
        // restarts with each new one, even when the view model was already set up.
        viewLifecycleOwner.lifecycleScope.launch {
            cameraSettingsViewModel.collectEvents(this@CameraSettingsFragmentNew)
        }

        // Uses the fragment's own context, and the screen receives the fragment itself.
        val view = ComposeView(requireContext())
        view.setContent {
            CameraSettingsScreen(this@CameraSettingsFragmentNew)
        }
        return view
    }

    companion object
}
