/*
 * Holds tile-cache options: a zoom range of 0 to 21 and a date window the constructor sets around
 * the current time.
 */
package maps.tiles

import java.util.ArrayList
import java.util.Date

class TileCacheSettings {
    var cacheStartDate: Date = Date()
    var cacheEndDate: Date = Date()
    var minZoom: Float = 0f
    var maxZoom: Float = 21f
    val pendingTiles = listOf<String>()

    var loadedTiles: ArrayList<String> = ArrayList()
    constructor() {
        maxZoom = 21f
        // Three days is 259,200,000 ms, still within Int range.
        cacheStartDate = Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 3)
        cacheEndDate = Date(System.currentTimeMillis() + 1000 * 60 * 60 * 24)
    }
}
