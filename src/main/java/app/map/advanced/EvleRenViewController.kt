/*
 * Holds the fragment's map view while its view exists. Lifecycle observers registered at
 * construction set the map view on view creation and clear it on destruction.
 */
package app.map.advanced

import app.map.ui.EvleRenViewModel
import app.settings.ui.LifecycleObservers
import com.mapbox.maps.MapView
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * Controller for the EvleRenView.
 */
class EvleRenViewController(
    val fragment: EvleRenFragment,
    private val viewModel: EvleRenViewModel
) {

    /**
     * Null before the view is created and after it is destroyed.
     */
    var mapView: MapView? = null

    init {
        LifecycleObservers.addOnCreateObserver(::onViewCreated, fragment)
        LifecycleObservers.doOnViewDestroyed(::onViewDestroyed, fragment)
    }

    fun onViewCreated() {
        mapView = fragment.mapView
    }

    fun onViewDestroyed() {
        mapView = null
    }


}
