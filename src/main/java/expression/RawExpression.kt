/*
 * Holds an expression as a raw list of values; the companion keeps one-key lists for geometry-type
 * and zoom.
 */
package expression

data class RawExpression(val raw: List<Any?>) {
    override fun toString(): String = "Expression(raw=$raw)"

    companion object {
        val GEOMETRY_TYPE_KEYS = listOf("geometry-type")
        val ZOOM_KEYS = listOf("zoom")
    }
}
