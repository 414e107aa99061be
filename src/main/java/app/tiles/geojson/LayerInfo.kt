/*
 * Holds a layer's name, zoom bounds and optional field list as a value type whose equality and
 * hash cover all four properties.
 */
package app.tiles.geojson

class LayerInfo (
    val name: String,
    val minZoom: Int,
    val maxZoom: Int,
    val fields: List<*>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayerInfo) return false

        if (name != other.name) return false
        if (minZoom != other.minZoom) return false
        if (maxZoom != other.maxZoom) return false
        if (fields != other.fields) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + minZoom
        result = 31 * result + maxZoom
        // A null field list hashes as 0, which matches equals, where two null lists count as
        // equal.
        result = 31 * result + (fields?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Layer(name=$name, minZoom=$minZoom, maxZoom=$maxZoom, fields=$fields)"
}
