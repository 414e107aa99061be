/*
 * Builds its screen with Compose instead of an XML layout. onCreateView returns a ComposeView
 * whose content passes several values into ZalsaTixContent: the repository's cameraId, a fixed
 * initial UI state, the string provider, an activity-scoped ZalsaTixViewModel and the injected
 * controller. The content reads lateinit fields that are injected in onAttach, so attachment must
 * come first, and the fragment lifecycle ensures it does.
 */
package dalritor.applink.weather

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import dd.AppInjector
import hx.ZalsaTixContent
import hx.ZalsaTixMode
import hx.ZalsaTixUiState
import javax.inject.Inject
import mq.StringProvider
import or.ZalsaTixViewModel
import qw.ZalsaTixFragmentController
import qw.ZalsatixRepository
import sw.WeatherSource
import xp.Injectable

/**
 * The state object is created once per fragment instance with NONE, false and 0. The same object
 * is handed to every composition.
 */
class ZalsaTixFragment : Fragment(), Injectable {

    companion object

    /** Activity View Model */
    private var zalsaTixViewModel : ZalsaTixViewModel? = null

    /** ZalsaTix String Provider */
    @Inject
    lateinit var stringProvider : StringProvider

    /** ZalsaTix Repository */
    @Inject
    lateinit var zalsatixRepository : ZalsatixRepository

    /** ZalsaTix Fragment Controller */
    @Inject
    lateinit var zalsaTixFragmentController : ZalsaTixFragmentController

    /** Weather Source */
    private var weatherSource : WeatherSource? = null

    /** Screen state */
    private val state : ZalsaTixUiState =
        ZalsaTixUiState(ZalsaTixMode.NONE, false, 0)

    override fun onAttach ( context : Context )
        {
            /** Call the super */
            super.onAttach(context)

            /** Inject the fragment */
            AppInjector.inject(this)
        }

    /** onCreateView
    Init the screen Composable content.
     */
    override fun onCreateView ( inflater       : LayoutInflater,
                                parent         : ViewGroup?,
                                savedState     : Bundle?     ) : View
        {
            /** Return the screen content */
            return ComposeView ( requireContext() ).apply {
                // This lambda runs on composition. The elvis check makes the ViewModel lookup
                // happen once and reuses the cached field afterwards.
                setContent {
                    /** Remember the screen view model */
                    zalsaTixViewModel =
                        zalsaTixViewModel ?: activity!!.run {
                            // Passing the activity scopes the ViewModel to that activity, so it is
                            // shared with the activity's other users.
                            ViewModelProviders.of(this).get(ZalsaTixViewModel::class.java)
                        }

                    /** Create the screen layout */
                    ZalsaTixContent ( cameraId     = zalsatixRepository.cameraId,
                                       state        = state,
                                       strings      = stringProvider,
                                       viewModel    = zalsaTixViewModel!!,
                                       configurator = zalsaTixFragmentController )
                }
            }
        }
}
