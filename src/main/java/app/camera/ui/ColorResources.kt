package app.camera.ui

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** A colour resource read in composition, under the names that the screens call. */
object ColorResources {
    @Composable
    fun color(@ColorRes id: Int): Color = colorResource(id)

    @Composable
    fun getColorResource(@ColorRes id: Int): Color = colorResource(id)
}
