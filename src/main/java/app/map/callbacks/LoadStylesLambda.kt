/*
 * Suspend task that wraps the map in a MapStyleSource and asks the controller's service to load
 * styles at the given zoom.
 */
package app.map.callbacks

import app.coroutines.TaskScope
import app.mapsource.MapStyleSource
import com.mapbox.maps.MapboxMap
import com.jalrinex.mapsgl.map.mapbox.MapboxMapController

class LoadStylesLambda(val map: MapboxMap, val controller: MapboxMapController, val zoom: Float) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val msStyleSource = MapStyleSource(map)
        controller.service.loadStyles(msStyleSource, zoom)
    }
}
