/*
 * Wraps a tile for rendering, taking its coord as origin and adding the coord's offset to that
 * origin's column when built; equality, hash and text use only the tile.
 */
package app.tile

class TileRenderable(val tile: Tile) {

    val origin: TileCoord

    init {
        origin = tile.coord
        origin.column += origin.offset
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TileRenderable) return false
        if (tile != other.tile) return false
        return true
    }

    override fun hashCode(): Int {
        var result = tile.hashCode()
        return result
    }

    override fun toString(): String {
        return "TileRenderable(tile=$tile)"
    }

}
