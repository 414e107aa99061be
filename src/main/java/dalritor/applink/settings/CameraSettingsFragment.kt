/*
 * A settings screen for one camera, whose CameraId arrives in the arguments bundle under a literal
 * key. Back, save and discard are forwarded to the injected CameraSettingsController, and the
 * title comes from StringProvider. The fragment itself holds no settings state.
 */
package dalritor.applink.settings

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import bq.CameraId
import ca.viewBinding
import com.dalritor.dalritorApp.R
import dd.AppInjector
import javax.inject.Inject
import mq.StringProvider
import mq.StringKeys
import sv.CameraSettingsController
import sv.BindSettings
import sv.saveSettings
import xp.BackHandler
import xp.Injectable
import xp.SettingsScreen

/**
 * a camera settings screen.
 */
class CameraSettingsFragment : Fragment(R.layout.camerasettings_fragment), BackHandler,
    SettingsScreen, Injectable {
    companion object {
        fun newInstance(cameraId: CameraId): CameraSettingsFragment {
            return CameraSettingsFragment().apply {
                // This key must match the one read by cameraId below.
                arguments = bundleOf(
                    "INTENT_EXTRA_CAMERA_ID" to cameraId
                )
            }
        }
    }

    private val binding by viewBinding(BindSettings)

    @Inject
    lateinit var cameraSettingsController: CameraSettingsController

    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Missing arguments or a missing entry give CameraId.Unknown rather than null.
     */
    private val cameraId
        get() = arguments?.getParcelable<CameraId>("INTENT_EXTRA_CAMERA_ID")
            ?: CameraId.Unknown

    override fun onBackPressed(): Boolean = cameraSettingsController.onBackPressed()

    override fun getTitle() = stringProvider.get(StringKeys.CAMERA_SETTINGS_TITLE)
    override fun onSave() = cameraSettingsController.saveSettings()
    override fun onDiscard(navigation: () -> Unit, cancellation: () -> Unit) =
        cameraSettingsController.discardSettings(navigation, cancellation)

    /**
     * Dismissal does nothing and never invokes navigation.
     */
    override fun onDismiss(navigation: () -> Unit) = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection finishes in onAttach, so the lateinit controller and provider are set before
        // onCreate.
        AppInjector.inject(this)
    }

}
