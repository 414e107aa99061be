package app.ui

import androidx.compose.ui.graphics.Color

object ColorParser {

    // Parse a color string in #RGB, #RRGGBB, #AARRGGBB or rgba(r, g, b, a) format and return the corresponding Color
    fun parseColor(input: String): Color = when {

        input.contains("#") -> {
            val expanded = input.substringAfter("#").trim().let { raw ->
                when(raw.length) {
                    // Each shorthand digit is doubled, so "F0A" becomes "FF00AA".
                    3 -> raw.map { "$it$it" }.joinToString("")
                    6, 8 -> raw
                    else -> throw IllegalArgumentException("Invalid hex color: $input ($raw)")
                }
            }
            val hex = expanded.toLong(16)
            val hexNormalized = when(expanded.length) {
                // Six digits carry no alpha, so 0xFF is added in front to make it opaque: "FF00AA"
                // becomes 0xFFFF00AA.
                6    -> 0xFF000000L or hex
                8    -> hex
                else -> throw IllegalArgumentException("Invalid expanded hex color: $input")
            }
            Color(hexNormalized)
        }

        input.contains("rgba") -> {
            // Needs at least four comma-separated parts.
            val rgba = input.substringAfter("rgba(").substringBeforeLast(")").split(",")
            // Alpha is read as 0..1 and scaled to 0..255, truncating: 0.5 gives 127.
            val alpha = (rgba[3].trim().toFloat() * 255).toInt()
            Color(rgba[0].trim().toInt(), rgba[1].trim().toInt(), rgba[2].trim().toInt(), alpha)
        }

        else -> throw IllegalArgumentException("Unsupported color format: $input")
    }
}

/** [ColorParser.parseColor] under the name that the layer configurations call it by. */
fun String.colorParse(): Color = ColorParser.parseColor(this)
