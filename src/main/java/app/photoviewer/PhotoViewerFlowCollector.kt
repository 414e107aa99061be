/*
 * Reacts to flow emissions for a photo viewer page, with the action chosen by kind. Kind 0
 * switches the video player between a fixed height for config state 1 and full height for state 2.
 * Kind 1 enables or dims species editing according to connectivity. Any other kind hides the
 * bottom menu when state 2 arrives while the view is zoomed. Each branch first checks that the
 * coroutine is still active, so a cancelled collection never touches the views.
 */
package app.photoviewer

import android.view.MotionEvent
import android.view.ViewGroup
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import app.ui2.ContextUtils

class PhotoViewerFlowCollector(private val holder: PhotoViewerViewPagerViewHolder, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                currentCoroutineContext().ensureActive()
                // Kind 0 and every kind above 1 cast the value to Int, so a non-Int emission
                // throws ClassCastException. States other than 1 and 2 change nothing.
                val state = value as Int
                val playerView = holder.binding.photoviewerVideoplayer
                when (state) {
                    1 -> {
                        val lp = playerView.layoutParams
                        val context = playerView.context
                        lp.height = ContextUtils.getDimensionPx(context, 2131166134)
                        playerView.requestLayout()
                        // Only the fixed-height state shows the bottom menu. Both states reset the
                        // zoom before cancelling gestures.
                        holder.bottomMenuVisibilityHelper.show()
                        holder.zoomSurfaceView.resetZoom()
                        // Cancel any gesture in progress on the zoom view
                        val event = MotionEvent.obtain(0, 0, 3, 0f, 0f, 0.5f, 5.0f, 0, 1f, 1f, 0, 0)
                        holder.zoomSurfaceView.dispatchTouchEvent(event)
                    }
                    2 -> {
                        val lp = playerView.layoutParams
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                        playerView.requestLayout()
                        holder.zoomToggleIcon.setImageResource(2131231174)
                        holder.zoomSurfaceView.resetZoom()
                        val event = MotionEvent.obtain(0, 0, 3, 0f, 0f, 0.5f, 5.0f, 0, 1f, 1f, 0, 0)
                        holder.zoomSurfaceView.dispatchTouchEvent(event)
                    }
                }
            }
            1 -> {
                currentCoroutineContext().ensureActive()
                // The emitted value is ignored, and the holder's current connectivity is read
                // instead.
                val disconnected = holder.connectivityState.isDisconnected()
                holder.binding.photoviewerSpeciesEdit.isEnabled = !disconnected
                holder.binding.photoviewerSpeciesEdit.alpha =
                    if (disconnected) 0.33f else 1.0f
            }
            else -> {
                currentCoroutineContext().ensureActive()
                val state = value as Int
                if (state == 2 && holder.zoomSurfaceView.isZoomed) {
                    holder.bottomMenuVisibilityHelper.hide()
                }
            }
        }
    }
}
