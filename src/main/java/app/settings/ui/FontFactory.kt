package app.settings.ui

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/** A font resource of the app (res/font) at a weight, for the project's Java code. */
object FontFactory {

    /** mask bit 2 (the weight's) set keeps the default weight, Normal. */
    @JvmStatic
    fun create(resId: Int, weight: FontWeight, mask: Int): Font =
        Font(resId, if (mask and 2 != 0) FontWeight.Normal else weight)
}
