/*
 * Wraps an ordered list of strings as a ValueContainer. Two instances are equal only when their
 * lists hold equal strings in the same order.
 */
package app.weather2

import app.ui.ValueContainer

class Values(val values: List<String>) : ValueContainer() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Values) return false

        if (values != other.values) return false
        return true
    }

    override fun hashCode(): Int {
        return values.hashCode()
    }

    override fun toString(): String {
        return "Values(values=$values)"
    }
}
