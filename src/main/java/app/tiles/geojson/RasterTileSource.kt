/*
 * Raster source that keeps an id, a tile pyramid and a time range for the a_2 base but loads
 * nothing: consumer changes are ignored.
 */
package app.tiles.geojson

import app.request.TileRequestOptions
import app.request.model.LayerInfo
import app.request.model.SourceType
import app.tile.TileCoord
import app.tile.TilePyramid
import app.ui.StyleDefaults
import com.jalrinex.mapsgl.sources.a_2
import java.net.URL
import java.util.Date
import kotlin.ranges.ClosedRange

class RasterTileSource(private val id: String) : a_2() {

    private var timeRange: ClosedRange<Date>? = null
    private val tileCache = TilePyramid()
    private var label: String? = null

    init {
        SourceType.RASTER
        StyleDefaults.create()
        StyleDefaults.create()
        StyleDefaults.create()
        StyleDefaults.create()
        StyleDefaults.create()
        StyleDefaults.create()
    }

    override fun addConsumer(consumer: LayerInfo) {
        // No-op for raster
    }

    override fun getId(): String = id

    override fun getMetadataURL_2(): URL? {
        TODO("Not yet implemented")
    }

    override fun getTileCache(): TilePyramid = tileCache

    override fun removeConsumer(layerId: String) {
    }

    /**
     * Returns 0 without touching coord, the cache or any other argument, whatever they hold.
     */
    override suspend fun requestTiles(
        coord: TileCoord,
        tag: TileRequestOptions,
        tileSource: String,
        style: Boolean,
        colorRules: List<*>

    ): Int = 0

    /**
     * A null argument clears any previously stored range.
     */
    override fun setTimeRange(range: ClosedRange<Date>?) {
        this.timeRange = range
    }

}
