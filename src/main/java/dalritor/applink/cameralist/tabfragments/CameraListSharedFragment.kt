/*
 * Fragment for the shared-camera list: it injects a CameraListController on attach, forwards
 * configuration changes to it and inflates its layout with view binding in onCreateView. As a
 * CameraCommandDelegate it supplies viewLifecycleScope as its lifecycleScope.
 */
package dalritor.applink.cameralist.tabfragments

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import app.cameralist2.CameraCommandDelegate
import app.cameralist2.CameraListController
import app.logging.LogLevel
import app.logging.Logger2
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.viewLifecycleScope
import app.snackbar.ScreenProvider
import javax.inject.Inject
import dalritor.applink.feature_cameralist.R
import dalritor.applink.feature_cameralist.databinding.CameralistSharedFragmentBinding

class CameraListSharedFragment : Fragment(R.layout.cameralist_shared_fragment), ScreenProvider,
    CameraCommandDelegate {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CameralistSharedFragmentBinding

    @Inject
    lateinit var cameraListFragmentController: CameraListController

    private val stateHolder = Logger2(LogLevel.NONE, false, 0)

    override val lifecycleScope: LifecycleCoroutineScope
        get() = viewLifecycleScope

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects only when the controller is still unset, so a controller already in place is
        // kept across reattachment.
        if (!::cameraListFragmentController.isInitialized) {
            AndroidSupportInjection.inject(this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        cameraListFragmentController.onConfigurationChange()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        stateHolder.debug("CameraListSharedFragment onCreateView")
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself. The constructor's layout id goes unused because this override does not call
        // super.
        binding = CameralistSharedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
}
