/*
 * Hosts a map screen whose content is a Compose tree set into the layout's compose view, with its
 * collaborators supplied by Dagger. Injection happens in onAttach, so no injected field may be
 * read before then. The lifecycle callbacks drive the timeline player and the weather helper.
 * onPause pauses both. onStop and onDestroyView reset the player and destroy the weather helper,
 * and onStop also clears the view model's map view.
 */
package dalritor.applink.maps.mapbox

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import evleren.TimelinePlayer
import com.mapbox.maps.MapView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.camera.banner.DateStringHelper
import app.cameralist2.CameraCommandDelegate
import javax.inject.Inject
import app.map.advanced.EvleRenFragmentHelper
import app.map.advanced.EvleRenLineDisplayHelper
import app.map.advanced.EvleRenViewHelper
import app.map.advanced.MapMarkerDisplayHelper
import app.map.advanced.MeasurementHelper
import app.map.advanced.WeatherHelper
import app.map.ui.EvleRenFragmentBinder
import app.map.ui.EvleRenNavigator
import app.map.ui.EvleRenViewModel
import dalritor.applink.maps.R
import dalritor.applink.maps.databinding.EvleRenFragmentBinding
import app.locale.StringProvider
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.fragmentViewBinding
import app.settings.ui.viewLifecycleScope

class EvleRenFragment : Fragment(R.layout.advanced_map_fragment), CameraCommandDelegate {
    companion object

    @Inject
    lateinit var mapBoxFragmentController: EvleRenNavigator

    @Inject
    lateinit var evleRenViewHelper: EvleRenViewHelper

    @Inject
    lateinit var evleRenViewModel: EvleRenViewModel

    @Inject
    lateinit var evleRenMarkerDisplayHelper: MapMarkerDisplayHelper

    @Inject
    lateinit var evleRenShapeDisplayHelper: EvleRenFragmentHelper

    @Inject
    lateinit var evleRenLineDisplayHelper: EvleRenLineDisplayHelper

    @Inject
    lateinit var evleRenWeatherHelper: WeatherHelper

    @Inject
    lateinit var evleRenHelper: MeasurementHelper

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var timelinePlaybackState: TimelinePlayer

    @Inject
    lateinit var dateStringHelper: DateStringHelper

    /**
     * Overrides the delegate's scope with the one returned by viewLifecycleScope(), instead of the
     * fragment's own lifecycle scope.
     */
    override val lifecycleScope: LifecycleCoroutineScope
        get() = viewLifecycleScope()


    /**
     * The delegate ties the binding to the fragment's view; getBindingOrNull checks for a view
     * first, for callers that may run after the view is gone.
     */
    val binding: EvleRenFragmentBinding by fragmentViewBinding(EvleRenFragmentBinder)
    /**
     * Set back to null in onDestroyView so the fragment keeps no map view past the life of its
     * view.
     */
    var mapView: MapView? = null

    /** The map's view helper, under the name the map's weather menu reaches it by. */
    val mapManager: EvleRenViewHelper get() = evleRenViewHelper

    /** The weather timeline controls that the view helper shows and hides over the map. */
    val weatherControls = WeatherControls()

    /** The view's binding, or null once the view is gone. */
    fun getBindingOrNull(): EvleRenFragmentBinding? = if (view != null) binding else null

    /**
     * Inject dependencies into the current Fragment using the [AndroidSupportInjection].
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after onStop has already reset the player and destroyed the weather helper, so both
        // calls must tolerate being repeated.
        timelinePlaybackState.reset()
        evleRenWeatherHelper.destroy()
        mapView = null
    }

    override fun onPause() {
        super.onPause()
        timelinePlaybackState.pause()
        evleRenWeatherHelper.pauseTimeline()
    }

    override fun onStop() {
        super.onStop()
        timelinePlaybackState.reset()
        evleRenWeatherHelper.stopWeather()
        evleRenWeatherHelper.destroy()
        // Passing null detaches the map view from the view model whenever the screen stops.
        evleRenViewModel.setMapView(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapboxCompose.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so a
            // recreated view starts with a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent({ EvleRenComposable() })
        }
    }
}
