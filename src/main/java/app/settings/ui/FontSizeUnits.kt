package app.settings.ui

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Font sizes in sp for the project's Java code, which can't call the Int.sp extension. */
object FontSizeUnits {

    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): TextUnit = value.sp

    @JvmStatic
    @JvmName("sp")
    fun sp(value: Float): TextUnit = value.sp

    @JvmStatic
    @JvmName("toSp")
    fun toSp(value: Int): TextUnit = value.sp
}

/** A font size in sp, as the settings composables call it. */
fun fontSizeSp(value: Int): TextUnit = value.sp
