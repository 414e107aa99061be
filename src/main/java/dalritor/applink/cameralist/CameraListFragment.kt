/*
 * Shows the camera list screen as a fragment: when attached it has Dagger's Android support
 * injector fill its dependencies, and when its view is created it inflates the generated view
 * binding and returns that binding's root as the fragment's view.
 */
package dalritor.applink.cameralist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.logging.LogLevel
import app.logging.Logger2
import dagger.android.support.AndroidSupportInjection
import app.snackbar.ScreenProvider
import androidx.fragment.app.Fragment
import dalritor.applink.feature_cameralist.R
import dalritor.applink.feature_cameralist.databinding.CameralistFragmentBinding

class CameraListFragment : Fragment(R.layout.cameralist_fragment), ScreenProvider {
    val logger = Logger2(LogLevel.NONE, false, 0)
    /**
     * Assigned only in onCreateView, so reading it before that throws because it is lateinit.
     */
    lateinit var binding: CameralistFragmentBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logger.debug("CameraListFragment onCreateView ")
        binding = CameralistFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }
}
