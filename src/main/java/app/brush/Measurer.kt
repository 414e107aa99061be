@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.brush

import androidx.compose.ui.text.style.TextAlign

/**
 * A text alignment as the Java composables construct it, by TextAlign's value (1 left, 2 right,
 * 3 center, 4 justify, 5 start, 6 end).
 */
class Measurer(@JvmField val value: Int) {
    val textAlign: TextAlign get() = TextAlign(value)
}
