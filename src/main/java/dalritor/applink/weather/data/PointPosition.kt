/*
 * Wraps one list with value semantics written out by hand: two instances are equal when their
 * lists are equal element by element or both null, and hashCode agrees with this, giving 0 for
 * null.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PointPosition(val pointPosition: List<*>? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PointPosition) {
            return false
        }
        val position = other
        if (pointPosition != position.pointPosition) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        return pointPosition?.hashCode() ?: 0
    }
    override fun toString(): String = buildString { append("PointPosition(").append("pointPosition=").append(pointPosition).append(')') }
}
