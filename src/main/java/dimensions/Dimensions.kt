package dimensions

import android.content.Context
import androidx.annotation.DimenRes

/** Reads dimension resources. */
object Dimensions {
    /** The dimension in whole pixels, rounded as a view size is. */
    fun pixelSize(context: Context, @DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)
}
