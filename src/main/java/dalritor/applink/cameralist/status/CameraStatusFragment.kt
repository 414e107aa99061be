package dalritor.applink.cameralist.status

import android.content.Context
import androidx.fragment.app.Fragment
import app.cameralist.controller2.CameraStatusBindingFunction
import app.lanravan.ZalmeVexStatusModel
import app.locale.StringProvider
import app.model.CameraId
import app.model.CameraIds
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.fragmentViewBinding
import app.snackbar.ScreenProvider
import app.snackbar.SecondaryToolbarFragment
import app.zalmevex.ZalmeVexRepository
import javax.inject.Inject
import dalritor.applink.feature_cameralist.R
import dalritor.applink.feature_cameralist.databinding.CamerastatusFragmentBinding

class CameraStatusFragment : Fragment(R.layout.camerastatus_fragment), SecondaryToolbarFragment,
    ScreenProvider {

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var zalmeVexRepository: ZalmeVexRepository

    val binding by
        fragmentViewBinding<CamerastatusFragmentBinding>(CameraStatusBindingFunction.BIND_FUNCTION)


    /**
     * When arguments are missing or hold no id under this key, this falls back to CameraIds.EMPTY,
     * so it is never null.
     */
    val cameraId: CameraId
        get() {
            return arguments?.getParcelable<CameraId>("INTENT_EXTRA_CAMERA_ID") ?: CameraIds.EMPTY
        }

    /**
     * The screen shows a camera shared with the user when it was not opened as an owned camera
     * (see [initialized]).
     */
    val isShared: Boolean
        get() = !initialized

    /** The shared camera's status as last fetched: the repository keeps the newest of each camera. */
    val status: ZalmeVexStatusModel?
        get() = synchronized(zalmeVexRepository.zalmeVexStatuses) {
            zalmeVexRepository.zalmeVexStatuses.firstOrNull { it.cameraId == cameraId }
        }

    /** The activity that shows this screen, as the status controller reads it. */
    val baseActivity: app.base.BaseActivity
        get() = requireActivity() as app.base.BaseActivity

    companion object {
        /**
         * Companion state, shared by every instance for the life of the process.
         */
        var initialized = false

        /** The name the message center's callers use for CameraUtils.newInstance. */
        @JvmStatic
        fun newInstance(cameraId: CameraId, isInitialized: Boolean, isBackVisible: Boolean) =
            app.camera.CameraUtils.newInstance(cameraId, isInitialized, isBackVisible)
    }

    override val title: String
        get() = stringProvider.getString(R.string.camera_status_screen_title)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects after super.onAttach, so stringProvider is set before title reads it.
        AndroidSupportInjection.inject(this)
    }

}
