/*
 * ViewPager for the photo viewer that can switch off swiping and absorbs IllegalArgumentException
 * from the base touch handling. Both touch overrides call the base class only while touchEnabled
 * is true. A caught exception is logged and the event is reported as unhandled.
 */
package dalritor.applink.photo_viewer.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.logging.LogLevel
import app.logging.Logger2
import androidx.viewpager.widget.ViewPager
import app.photoviewer.PhotoViewerPagerAdapter

class PhotoViewerViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {

    private val LOG = Logger2(LogLevel.NONE, false, 0)

    /**
     * Null when no adapter is set or the adapter is of another type.
     */
    val photoAdapter: PhotoViewerPagerAdapter?
        get() = adapter as? PhotoViewerPagerAdapter

    /**
     * Starts at -1; this class only stores it.
     */
    var pendingCurrentItem = -1

    /**
     * Sets [pendingCurrentItem] in the form the gallery's photo tap calls (its JVM name differs
     * from the property's own setter).
     */
    @JvmName("assignPendingCurrentItem")
    fun setPendingCurrentItem(item: Int) {
        pendingCurrentItem = item
    }

    var touchEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return try {
            // With touchEnabled false the base class is never called, so the pager neither
            // intercepts nor scrolls.
            touchEnabled && super.onInterceptTouchEvent(event)
        } catch (iae: IllegalArgumentException) {
            LOG.d("PhotoViewerViewPager onInterceptTouchEvent ${iae.message}}")
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            touchEnabled && super.onTouchEvent(event)
        } catch (iae: IllegalArgumentException) {
            LOG.d("PhotoViewerViewPager onTouchEvent ${iae.message}}")
            false
        }
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
