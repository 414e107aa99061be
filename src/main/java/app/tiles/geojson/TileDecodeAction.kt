/*
 * Runs one tile decode on Dispatchers.Default: invoke reads the loader's date first, on the
 * caller's context, then builds a TileGeoJsonLoader and returns whatever calling it yields.
 */
package app.tiles.geojson

import app.request.TileResponse
import app.tile.Tile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import maps.tiles.VectorTileSource

class TileDecodeAction(
    private val loader: VectorTileSource,
    private val tileSource: Tile,
    private val bytes: ByteArray,
    private val callback: TileResponse
) {
    suspend operator fun invoke(): Any? {
        val date = loader.date
        return withContext(Dispatchers.Default) {
            TileGeoJsonLoader(
                tileSource, loader, bytes, date

            )()
        }
    }
}
