package app.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/**
 * Draws a drawable into a bitmap for the map's icon images, through androidx.core.
 */
object DrawableToBitmap {
    fun toBitmap(drawable: Drawable): Bitmap? = drawable.toBitmap()
}
