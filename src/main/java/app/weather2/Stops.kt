/*
 * Wraps an ordered list of ColorValue entries as a ValueContainer. Equality and hashing follow the
 * list, so order matters and each entry is compared with ColorValue.equals.
 */
package app.weather2

import app.ui.ValueContainer

class Stops(val stops: List<ColorValue>) : ValueContainer() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Stops) return false

        if (stops != other.stops) return false
        return true
    }

    override fun hashCode(): Int {
        return stops.hashCode()
    }

    override fun toString(): String {
        return "Stops(stops=$stops)"
    }
}
