/*
 * Callback that receives a source id. When the id equals the id of the layer's vector source, it
 * passes params and sourceId to the controller and cancels the job held in jobRef.
 */
package app.map.callbacks

import com.jalrinex.mapsgl.layers.tile.MapLayer
import com.jalrinex.mapsgl.layers.tile.VectorTileLayer
import com.jalrinex.mapsgl.map.mapbox.MapboxMapController
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class LayerSourceMatchLambda(
    val layer: MapLayer,
    val jobRef: Ref.ObjectRef<Job?>,
    val controller: MapboxMapController,
    val params: Map<*, *>,
    val sourceId: String
) : suspend (String) -> Unit {
    override suspend fun invoke(value: String) {
        // Throws ClassCastException if layer is not a VectorTileLayer.
        val vectorLayer = layer as VectorTileLayer
        val id = vectorLayer.source.id
        if (value == id) {
            MapboxMapController.a(controller, params, sourceId)
            // If jobRef holds no job yet, nothing is cancelled.
            jobRef.element?.cancel(null)
        }
    }
}
