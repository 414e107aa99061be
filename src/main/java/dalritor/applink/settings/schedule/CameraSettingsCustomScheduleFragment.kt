/*
 * Hosts a Compose-based custom schedule editor whose state and actions live in an injected
 * ScheduleController. Injection in onAttach fills the controller and string provider, so title,
 * onCreateView and the back, save and discard hooks only work after attach. Back press and
 * checkDiscardChanges both ask the controller for unsaved changes and skip its discard dialog for
 * read-only sessions. Save goes straight to the controller's saveSchedule in the background.
 */
package dalritor.applink.settings.schedule

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.account.AccountHelpers
import app.choreo.MenuAction
import app.fragments.observers.Gate
import app.dradetra.ScheduleController
import app.locale.StringProvider
import dagger.android.support.AndroidSupportInjection
import app.snackbar.AnimatedFragment
import app.snackbar.SecondaryToolbarFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.settings.R

class CameraSettingsCustomScheduleFragment : Fragment(), AnimatedFragment, SecondaryToolbarFragment, Gate {

    /**
     * Set by AndroidSupportInjection in onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraSettingsCustomScheduleController: ScheduleController

    lateinit var stringProvider: StringProvider

    /**
     * Resolved on every read through stringProvider, so it throws if read before injection.
     */
    override val title: String
        get() = stringProvider.getString2(R.string.screen_title_cam_settings_schedule_custom)


    override fun onBackPressed(): Boolean {
        val controller = cameraSettingsCustomScheduleController
        val logger = controller.logger
        logger.debug("CameraSettingsCustomScheduleController onBackPressed START")
        // A read-only session never sees the dialog, and false leaves the back press to the
        // caller.
        val isReadOnly = controller.sessionProvider.current().isReadOnly
        var result = false
        if (!isReadOnly && controller.hasUnsavedChanges()) {
            // Accepting the dialog goes back through the controller's navigator. Returning true
            // consumes this press whatever the user later picks.
            controller.showDiscardChangesDialog { controller.navigator.onBackPressed() }
            result = true
        }
        AccountHelpers.logBoolean("CameraSettingsCustomScheduleController onBackPressed END result:", result, logger)
        return result
    }


    override fun onSave() {
        val controller = cameraSettingsCustomScheduleController
        if (controller.hasUnsavedChanges()) {
            controller.loadingIndicator.show()
            // Saving runs on the IO dispatcher in the controller's fragment lifecycle scope, after
            // the loading indicator is shown on the calling thread. Nothing is launched when there
            // are no unsaved changes.
            controller.fragment.lifecycleScope.launch(Dispatchers.IO) {
                controller.saveSchedule()
            }
        }
    }

    /**
     * Calls onAcceptToDiscardChanges at once for a read-only or unchanged session; otherwise it
     * runs only if the user accepts the dialog.
     */
    override fun checkDiscardChanges(onAcceptToDiscardChanges: MenuAction) {
        val controller = cameraSettingsCustomScheduleController
        if (controller.sessionProvider.current().isReadOnly) {
            onAcceptToDiscardChanges.invoke()
        } else if (!controller.hasUnsavedChanges()) {
            onAcceptToDiscardChanges.invoke()
        } else {
            controller.showDiscardChangesDialog { onAcceptToDiscardChanges.invoke() }
        }
    }

    override fun onConfirmDiscard(
        onAcceptToDiscardChanges: () -> Unit,
        onCancelToDiscardChanges: () -> Unit
    ) {
        // do nothing
    }

    /** The home screen's back press asks this screen first: true when it consumed it. */
    override fun isEnabled(): Boolean = onBackPressed()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must come after super.onAttach and before onCreateView, which reads the injected
        // controller.
        AndroidSupportInjection.inject(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val controller = cameraSettingsCustomScheduleController
        // The Compose view takes its context from the controller's fragment, and all of its UI
        // comes from controller.Content().
        val view = ComposeView(controller.fragment.requireContext())
        view.setContent {
            controller.Content()
        }
        return view
    }
}
