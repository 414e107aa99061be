/*
 * Parses a tile hash by dropping the text up to and including the first colon and splitting the
 * rest on slashes. The first three fields are integers passed to TileCoord in the order second,
 * third, first, and parseHash also passes the fourth field as text. Any failure yields null.
 */
package app.camera.ui

import app.tile.TileCoord

fun parseHash(hash: String): TileCoord? {
    return try {
        val parts = hash.substring(hash.indexOf(":") + 1).split('/')
        val coord = Integer.parseInt(parts[1])
        val coord2 = Integer.parseInt(parts[2])
        val coord3 = Integer.parseInt(parts[0])
        TileCoord(parts[3], coord, coord2, coord3, 0)
    } catch (_: Throwable) {
        null
    }
}

fun parseHashCompact(hash: String): TileCoord? {
    return try {
        val parts = hash.substring(hash.indexOf(":") + 1).split('/')
        TileCoord(
            Integer.parseInt(parts[1]),
            Integer.parseInt(parts[2]),
            Integer.parseInt(parts[0]),
            0
        )
    } catch (_: Throwable) {
        null
    }
}
