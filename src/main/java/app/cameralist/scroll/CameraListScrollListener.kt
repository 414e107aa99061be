package app.cameralist.scroll

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment

/**
 * Lets the owned camera list scroll its last camera clear of the add button that floats over the
 * list's bottom: the last row gets a bottom offset of the button's height and bottom margin.
 */
class CameraListScrollListener(
    private val fragment: CameraListOwnedFragment,
    private val adapter: RecyclerView.Adapter<*>,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position != adapter.itemCount - 1) return
        val button = fragment.binding.cameralistAdd
        val margin = (button.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        outRect.bottom = maxOf(button.height, button.measuredHeight) + margin
    }
}
