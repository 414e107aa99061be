/*
 * ViewFlipper that, acting as a layout change listener, counts layout changes seen while child 2
 * is displayed. Once the count reaches three and child 0 is displayed again, it stops the page's
 * flipper and dims the current view to a quarter alpha. It then shows the repeat button, and also
 * the HD preview button when flipState and the page settings allow it.
 */
package dalritor.applink.photo_viewer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper
import app.settings.ui.FlipState
import app.photoviewer.PhotoViewerViewPagerViewHolder

class CustomViewFlipper(context: Context?, attrs: AttributeSet?) : ViewFlipper(context, attrs),
    View.OnLayoutChangeListener {

    @JvmField
    var flipState: FlipState? = null

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // flipState must be assigned before any layout change reaches this listener, or the !!
        // throws.
        with(flipState!!) {
            if (displayedChild == 2) {
                // This counts layout changes, not flips, so a single pass through child 2 can add
                // more than one.
                flipCount++
            }
            if (flipCount >= 3 && displayedChild == 0) {
                flipCount = 0
                val holder = this.holder as PhotoViewerViewPagerViewHolder
                with(holder.photoViewerFlipper) {
                    stopFlipping()
                    currentView?.alpha = 0.25f
                }
                holder.repeatButton.visibility = View.VISIBLE
                // also show hd preview button.
                if (showHdPreview && holder.photoViewerSettings.hdEnabled) {
                    holder.hdPreviewButton.visibility = View.VISIBLE
                }
            }
        }
    }
}
