/*
 * Identifies a tile by zoom, column, row and optional time, and builds the string keys used to
 * look tiles up.
 */
package app.tile

import app.geometry2.MultiplyAdd
import kotlin.math.floor

class TileCoord(var time: String = "", var column: Int, val row: Int, val zoom: Int, val offset: Int = 0) {

    fun shift(dx: Int, dy: Int): TileCoord {
        var newColumn = column
        var newRow = row
        // zoom 0 has a single tile, nothing to shift or wrap
        if (zoom != 0) {
            val len = MultiplyAdd.tileCounts[zoom]
            newColumn += dx
            newRow += dy
            // Only the column wraps, by adding or subtracting len once: with len 4, column 3
            // shifted by 2 becomes 1. The row moves unwrapped and offset is not copied.
            if (newColumn < 0) {
                newColumn += len
            } else if (newColumn > len - 1) {
                newColumn -= len
            }
        }
        return TileCoord(time, newColumn, newRow, zoom)
    }

    fun toKey(): String {
        val temTimeLenth = time.length
        // wrap is the floored quotient, e.g. zoom 2, column 5, row 3 with 4.0 across gives wrap 1
        // and key 1:2/5/3/; time is appended only if at least two characters long.
        val wrap = floor(column / MultiplyAdd.tilesAcross[zoom]).toFloat().toInt()
        val key = "$wrap:$zoom/$column/$row/"
        if (temTimeLenth >= 2) {
            return key + time
        }
        return key
    }

    fun toBaseKey(): String {
        val wrap = floor(column / MultiplyAdd.tilesAcross[zoom]).toFloat().toInt()
        val key = "$wrap:$zoom/$column/$row"
        return key
    }

    override fun toString(): String {
        val wrap = floor(column / MultiplyAdd.tilesAcross[zoom]).toFloat()
        return "TileCoord: $zoom/$column/$row, wrap: $wrap, time: $time"
    }
}
