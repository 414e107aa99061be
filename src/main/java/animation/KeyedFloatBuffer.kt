/*
 * Stores SheetValue keys in a list, each paired with a float at the same index in a separate
 * array.
 */
package animation

import androidx.compose.material3.SheetValue

class KeyedFloatBuffer {
    val keys = mutableListOf<SheetValue>()
    var values = FloatArray(5) { Float.NaN }

    fun addValue(key: SheetValue, value: Float) {
        keys.add(key)
        if (values.size < keys.size) {
            // Grows to two slots beyond the key count, and slots added here start at 0f rather
            // than NaN.
            values = values.copyOf(keys.size + 2)
        }
        values[keys.size - 1] = value
    }

}
