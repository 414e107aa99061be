/*
 * Marks the adapter's selected position once a smooth scroll ends. On the first idle state (0), it
 * sets the position, redraws all items and removes itself, so it acts only once.
 */
package app.cameralist2

import androidx.recyclerview.widget.RecyclerView
import app.cameralist.adapter.CameraListAdapter
import app.profile.helper.BaseProfileModificationHelper

class PageSelectionScrollListener(
    val cameraList: BaseProfileModificationHelper,
    val position: Int,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
        if (scrollState == 0) {
            val adapter = cameraList.adapter as CameraListAdapter
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
            recyclerView.removeOnScrollListener(this)
        }
    }
}
