/*
 * Picks the tiles still missing for the current timeline times and passes them, grouped by base
 * key, to TileBatchLoader. A time-specific key is needed only if it is absent from the cache's
 * stored items, tiles and requested maps. It is marked requested at once, so later calls skip it.
 */
package app.tile

import app.request.TileRequestOptions
import com.jalrinex.mapsgl.anim.AnimationState
import com.jalrinex.mapsgl.anim.Timeline
import com.jalrinex.mapsgl.layers.tile.TileLayer
import kotlinx.coroutines.CoroutineScope
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class TilePyramidLoader(val layer: TileLayer) {

    lateinit var timeline: Timeline
    private lateinit var startTime: String

    init {
        layer.mapController?.account?.id
        layer.mapController?.account?.secret
    }

    /**
     * Reused zoom-0 coordinate whose time is overwritten on each iteration below, so it holds the
     * last time handled.
     */
    private val tileKey = TileCoord(0, 0, 0, 0)

    var times: Array<String> = arrayOf("", "")

    /**
     * Downloads the list of passed tiles and stores them in the computed cache key.
     * @param tiles - List of tiles to download.
     */
    suspend fun downloadTiles(
        tiles: ArrayList<TileCoord>,
        options: TileRequestOptions,
        coroutineScope: CoroutineScope
    ): Result<Unit> {
        // When encoded metadata is still needed, it only starts the metadata fetch and reports
        // success without downloading any tile.
        val source = layer.source
        if (source.metaDataNeeded && source.isEncoded) {
            source.fetchMetadata(null, null)
            return Result.success(Unit)
        }

        // Set once per loader to twelve hours before now, keeping the first 19 characters (date
        // and time to the second) and appending Z.
        if (!this::startTime.isInitialized) {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar.add(Calendar.HOUR_OF_DAY, -12)

            startTime = calendar.time
                .toInstant()
                .atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                .substring(0, 19) + "Z"
        }

        // Throws NullPointerException if the layer has no mapController; nothing has been marked
        // requested at that point.
        val controller = layer.mapController!!
        timeline = controller.timeline

        val times = if (timeline.state == AnimationState.playing) {
            Timeline.times
        } else {
            arrayOf(timeline.currentTimeStringA, timeline.currentTimeStringB)
        }

        this.times = times
        val tilesPerTime = HashMap<String, ArrayList<String>>()

        for (time in times) {
            for (coord in tiles) {
                // Example: two times and three coords, none cached, give three base keys each
                // listing both times and six new requested entries.
                val key = TileCoord(time, coord.column, coord.row, coord.zoom, 0).toKey()
                val isValid = !(
                    source.tileCache.storage.items.containsKey(key) ||
                    source.tileCache.tiles.containsKey(key) ||
                    source.tileCache.requested.containsKey(key))
                if (isValid) {
                    val baseKey = coord.toBaseKey()
                    // Get or create the list for the base key
                    tilesPerTime.getOrPut(baseKey) { ArrayList() }.add(time)

                    // The stored value is the moment of the request in epoch milliseconds.
                    val expiryTime = System.currentTimeMillis()
                    source.tileCache.requested[key] = expiryTime
                }
            }
        }

        // Force download the base layer timeline when not playing
        if ((timeline.state != AnimationState.playing) && (source.minZoom.toInt() == 0)) {
            for (time in times) {
                tileKey.time = time
                val key = tileKey.toKey()
                val isValid = !(source.tileCache.storage.items.containsKey(key) ||
                    source.tileCache.tiles.containsKey(key) ||
                    source.tileCache.requested.containsKey(key))
                if (isValid) {
                    val baseKey = tileKey.toBaseKey()
                    // Get or create the list for the base key
                    tilesPerTime.getOrPut(baseKey) { ArrayList() }.add(time)

                    val expiryTime = System.currentTimeMillis()
                    source.tileCache.requested[key] = expiryTime
                }
            }
        }

        try {
            // TileBatchLoader runs as the scope's block, so this call returns only after its child
            // coroutines finish; any Exception, cancellation included, becomes a failure.
            kotlinx.coroutines.coroutineScope(TileBatchLoader(this, tilesPerTime, coroutineScope, options))
        } catch (error: Exception) {
            println("TilePyramid Error during concurrent download process, $error")
            return Result.failure(error)
        }
        return Result.success(Unit)
    }
}
