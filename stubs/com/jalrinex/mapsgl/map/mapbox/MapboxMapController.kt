// Stand-in for the core of the weather-tile map renderer (com.jalrinex.mapsgl), which the project
// holds only in part: its controller over a map view. It keeps the map, the weather layer ids
// and the load notices; it draws nothing. Only the members the app calls.
package com.jalrinex.mapsgl.map.mapbox

import androidx.lifecycle.MutableLiveData
import com.jalrinex.mapsgl.config.weather.account.JalrinexAccount
import com.jalrinex.mapsgl.map.MapController
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style

class MapboxMapController(val mapView: MapView, val account: JalrinexAccount) : MapController() {
    val mapboxMap: MapboxMap? get() = mapView.mapboxMap
    /** Told when the weather layers start and finish loading. */
    val onLoadStart = MutableLiveData<Any?>()
    val onLoadComplete = MutableLiveData<Any?>()
    private val layerIds = LinkedHashSet<String>()
    private val sources = HashMap<String, Map<*, *>>()

    val layers: List<String> get() = layerIds.toList()

    fun addLayer(id: String) { layerIds.add(id) }
    fun removeLayer(id: String) {
        layerIds.remove(id)
        mapboxMap?.style?.removeStyleLayer(id)
    }

    companion object {
        /** Brings the controller's camera state up to the map's. */
        @JvmStatic fun `_access$updateCamera`(controller: MapboxMapController) {}

        /** Keeps the parameters of the weather source added under [sourceId]. */
        @JvmStatic fun a(controller: MapboxMapController, params: Map<*, *>, sourceId: String) {
            controller.sources[sourceId] = params
        }

        /** Takes the style once the map has loaded it. */
        @JvmStatic fun a(controller: MapboxMapController, style: Style) { MapController.e(controller, style) }
    }
}
