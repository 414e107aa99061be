package app.map.advanced

import app.settings.ui.LifecycleObservers
import com.mapbox.maps.MapView
import dalritor.applink.maps.mapbox.EvleRenFragment

class EvleRenStyleHelper(val fragment: EvleRenFragment) {

    var mapView: MapView? = null

    init {
        LifecycleObservers.addOnCreateObserver(::onViewResumed, fragment)
        LifecycleObservers.doOnViewDestroyed(::onViewDestroyed, fragment)
    }

    fun onViewResumed() {
        mapView = fragment.mapView
    }

    /** The parcels source goes while the map view is still held; after that it cannot be reached. */
    fun onViewDestroyed() {
        mapView?.mapboxMap?.style?.removeStyleSource("regrid-parcels")
        mapView = null
    }

    fun setParcelLayersVisible(visible: Boolean, aboveAnnotationLayers: Boolean) {
        if (visible) {
            // Parcel layers are added once the style has been loaded
            mapView?.mapboxMap?.getStyle(
                ParcelStyleLoadedListener(this, aboveAnnotationLayers)
            )
        } else {
            // Turning parcels off removes both parcel layers at once. If there is no map view or
            // style yet, nothing is removed.
            mapView?.mapboxMap?.style?.removeStyleLayer("parcel-fill")
            mapView?.mapboxMap?.style?.removeStyleLayer("parcel-borders")
        }
    }

    /**
     * After a new map style is asked for: takes the fragment's map view again and puts the parcel
     * layers back on that style once it has loaded, below the annotation layers (the listener adds
     * them only where they are missing).
     */
    fun reloadStyle() {
        mapView = fragment.mapView
        setParcelLayersVisible(visible = true, aboveAnnotationLayers = false)
    }
}
