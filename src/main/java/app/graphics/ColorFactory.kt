package app.graphics

import androidx.compose.ui.graphics.Color

/**
 * Colours from ARGB values for the project's Java code. They come boxed, so that Java fields of
 * type Color read as Color in Kotlin.
 */
object ColorFactory {

    /** An ARGB value given as a long (values above Int.MAX_VALUE). */
    @JvmStatic
    @JvmName("fromArgb")
    fun fromArgb(argb: Long): Color? = Color(argb)

    @JvmStatic
    @JvmName("fromArgbInt")
    fun fromArgbInt(argb: Int): Color? = Color(argb)
}
