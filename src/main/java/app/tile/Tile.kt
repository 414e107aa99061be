/*
 * Holds one tile's load and upload state; key is computed from coord once at construction, so
 * later coord changes leave it unchanged.
 */
package app.tile

import tiledata.TileData

class Tile(val coord: TileCoord) {
    var key = ""
    var encoded = false
    var image: TileData? = null
    var bitmap: Any? = null
    var state = TileState.Initial
    var textureIndex = -1
    val textureSlots = IntArray(8)
    var dateKey = "currentDate"

    init {
        key = coord.toKey()
    }

    override fun toString(): String {
        return "Tile: $coord"
    }
}
