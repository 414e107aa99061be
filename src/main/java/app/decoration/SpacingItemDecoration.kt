package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around each card of a list: [sidePadding] px left and right of the card, [spacingDp] dp
 * above and below it.
 */
open class SpacingItemDecoration(private val sidePadding: Int, private val spacingDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = (spacingDp * view.resources.displayMetrics.density).toInt()
        outRect.set(sidePadding, spacing, sidePadding, spacing)
    }
}
