/*
 * Hosts the camera schedule screen, inflated from a layout with a view binding, whose logic lives
 * in an injected CameraSettingsScheduleController. Unsaved changes are found by comparing the
 * schedule editor's current value with its original through equals. Back press and
 * onConfirmDiscard show the controller's discard dialog only when a writable session has such
 * changes. Save launches saveSchedule in the background. Injection in onAttach must happen before
 * any of these run.
 */
package dalritor.applink.settings.schedule

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.choreo.MenuAction
import app.fragments.observers.Gate
import app.dradetra.CameraSettingsScheduleController
import app.locale.StringProvider
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.FragmentViewBindings
import app.snackbar.AnimatedFragment
import app.snackbar.SecondaryToolbarFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.settings.R
import dalritor.applink.settings.databinding.CamerasettingsScheduleFragmentBinding

class CameraSettingsScheduleFragment : Fragment(R.layout.camerasettings_schedule_fragment), AnimatedFragment, SecondaryToolbarFragment, Gate {

    /**
     * Built by FragmentViewBindings with the generated bind function, over the layout passed to
     * the Fragment constructor.
     */
    val binding: CamerasettingsScheduleFragmentBinding by FragmentViewBindings.fragmentViewBinding(this, CamerasettingsScheduleFragmentBinding::bind)

    lateinit var cameraSettingsScheduleController: CameraSettingsScheduleController

    lateinit var stringProvider: StringProvider

    override val title: String
        get() = stringProvider.getString2(R.string.screen_title_cam_settings_schedule_camera)


    override fun onBackPressed(): Boolean {
        val controller = cameraSettingsScheduleController
        val isReadOnly = controller.sessionProvider.current().isReadOnly
        var result = false
        if (!isReadOnly) {
            val scheduleEditor = controller.scheduleEditor
            // This compares with equals, not identity. An edit set back to its first value counts
            // as unchanged whenever the schedule type compares by content.
            if (scheduleEditor.current() != scheduleEditor.original) {
                // Accepting navigates back. The empty cancel lambda keeps the user on this screen,
                // and true still consumes the press.
                controller.showDiscardChangesDialog(controller.navigator::onBackPressed) { }
                result = true
            }
        }
        return result
    }

    override fun onSave() {
        val controller = cameraSettingsScheduleController
        val scheduleEditor = controller.scheduleEditor
        if (scheduleEditor.current() != scheduleEditor.original) {
            controller.loadingIndicator.show()
            // Runs on the IO dispatcher in the controller's fragment lifecycle scope, after the
            // loading indicator is shown.
            controller.fragment.lifecycleScope.launch(Dispatchers.IO) {
                controller.saveSchedule()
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
        val controller = cameraSettingsScheduleController
        // Read-only sessions and unchanged schedules accept at once. Otherwise the dialog decides
        // which of the two callbacks runs.
        if (controller.sessionProvider.current().isReadOnly) {
            onAcceptToDiscardChanges()
        } else {
            val scheduleEditor = controller.scheduleEditor
            if (scheduleEditor.current() != scheduleEditor.original) {
                controller.showDiscardChangesDialog(onAcceptToDiscardChanges, onCancelToDiscardChanges)
            } else {
                onAcceptToDiscardChanges()
            }
        }
    }

    /** The home screen's back press asks this screen first: true when it consumed it. */
    override fun isEnabled(): Boolean = onBackPressed()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    companion object

}
