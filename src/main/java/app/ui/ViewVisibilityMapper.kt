package app.ui

import android.view.View
import androidx.fragment.app.F0_2

/**
 * Map [View.getVisibility] and [View.getAlpha] values to corresponding [F0_2]
 * value.
 *
 * For example, [View.INVISIBLE] (and [View.GONE] is mapped to [F0_2.INVISIBLE] or
 * [F0_2.GONE]. However, if a [View.VISIBLE] view has a [View.getAlpha] of zero, we interpret
 * that as if the view is [F0_2.INVISIBLE].
 */

fun View.toFragmentVisibility(): F0_2 {
    return when {
        // This check comes first, so a fully transparent VISIBLE view reports INVISIBLE. Any
        // nonzero alpha falls through to the visibility mapping.
        alpha == 0f && visibility == View.VISIBLE -> F0_2.INVISIBLE
        else -> when (visibility) {
            View.VISIBLE -> F0_2.VISIBLE
            View.INVISIBLE -> F0_2.INVISIBLE
            View.GONE -> F0_2.GONE
            else -> throw IllegalArgumentException("Unknown visibility $visibility")
        }
    }
}
