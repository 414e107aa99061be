/*
 * Holds the inputs of one typeface lookup as a data class; the private fields still count in
 * equals and hashCode.
 */
package app.font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

data class TypefaceRequest(
    val fontFamily: FontFamily?,
    private val fontWeight: FontWeight,
    private val fontStyle: FontStyle,
    private val fontSynthesis: FontSynthesis,
    val resourceLoaderCacheKey: Any?
)
