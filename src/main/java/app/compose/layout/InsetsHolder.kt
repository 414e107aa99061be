package app.compose.layout

import android.view.View
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import java.util.WeakHashMap

/** The window insets that a modal sheet's content keeps clear of, as the sheets' Java code reads them. */
class InsetsHolder(@JvmField val insets: WindowInsets) {
    companion object {
        /** Holders by view, which the sheets' insets lambda reads; no holder is registered in it. */
        @JvmField
        val viewMap = WeakHashMap<View, InsetsHolder>()
    }
}

/** The current insets holder, for Java code with an explicit composer. */
object AlignmentModifiers {
    /** material3's bottom sheet insets of the current window. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun current(composer: Composer): InsetsHolder {
        val read: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets }
        return InsetsHolder((read as (Composer, Int) -> WindowInsets).invoke(composer, 1))
    }
}
