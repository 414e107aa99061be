/*
 * Suspend task that puts a geometry source on the map. It stamps the timed tile source with the
 * first date of the current timeline phase, sends that source's invalidations back to the owner,
 * adds the source and then runs onDone.
 */
package app.map.callbacks

import app.coroutines.TaskScope
import app.channel.IsoDates
import app.mapsource.GeometrySource
import maps.tiles.VectorTileSource
import app.tiles.timed.TimedTileSource
import com.mapbox.maps.extension.style.sources.addSource
import com.jalrinex.mapsgl.anim.Timeline
import com.jalrinex.mapsgl.map.mapbox.MapboxMapController

class AddGeometrySourceLambda(
    val owner: GeometrySource,
    val cameraStore: VectorTileSource,
    val controller: MapboxMapController,
    val onDone: () -> Unit
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val source = owner.createSource()
        // Throws ClassCastException unless cameraStore is a TimedTileSource.
        val tileSource = cameraStore as TimedTileSource
        val date = IsoDates.asDateList(Timeline.times[Timeline.currentPhaseA]).first()

        tileSource.date = date
        // With kind 0, each invalidation launches an InvalidateCoroutine for owner on the IO
        // dispatcher.
        tileSource.onInvalidate = ReferenceDispatcher(owner, 0)

        controller.mapboxMap?.addSource(source)

        // Runs even when mapboxMap is null and no source was added.
        onDone()
    }
}
