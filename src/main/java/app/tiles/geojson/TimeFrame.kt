/*
 * Pairs a valid time with its features; equals treats two frames as equal whenever hashCode, built
 * from both properties, gives the same number.
 */
package app.tiles.geojson

import java.util.Date

class TimeFrame (val validTime: Date, val features: ArrayList<*>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeFrame) return false
        return hashCode() == other.hashCode()
    }
    override fun hashCode(): Int {
        var result = validTime.hashCode()
        result = 31 * result + this.features.hashCode()
        return result
    }
}
