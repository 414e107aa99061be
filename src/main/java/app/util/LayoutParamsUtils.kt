package app.util

import android.view.View
import android.view.ViewGroup

/** Layout parameter helpers for views placed in a margin-aware parent. */
object LayoutParamsUtils {
    /** The view's layout parameters as margin parameters; throws if its parent gives none. */
    fun marginLayoutParams(view: View): ViewGroup.MarginLayoutParams =
        view.layoutParams as ViewGroup.MarginLayoutParams
}
