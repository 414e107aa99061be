package app.request.model

/** The pixel size of a map source's tiles, e.g. 256 x 256 or 512 x 512. */
data class TileSize(val width: Int, val height: Int)
