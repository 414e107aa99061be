/*
 * Applies a rendered bitmap to a page holder and then starts rendering the pages around it. If the
 * job is unwanted or stale, it instead returns the fallback to the pool and renders the holder's
 * current page into a new pooled bitmap.
 */
package app.pagerender

import android.graphics.Bitmap
import app.bitmaps.BitmapPool
import kotlinx.coroutines.launch

class ApplyPageBitmapJob(private val shouldApply: Boolean, private val holder: PageHolder, private val docPage: Int, private val bitmap: Bitmap?, private val fallbackBitmap: Bitmap?, private val helper: BrowserPage, private val viewWidth: Int, private val baseHeight: Int, private val estimatedHeight: Int) {
    suspend fun run() {
        val fb = fallbackBitmap
        // Stale means the holder was rebound to another page while this job waited.
        if (!shouldApply || holder.boundPage != docPage) {
            BitmapPool.release(fb)
            val pageBitmap = BitmapPool.obtain(viewWidth, estimatedHeight)
            holder.browserPage.renderer.renderPage(baseHeight, pageBitmap, PageRenderedCallback(0, holder, pageBitmap))
            return
        }
        val binding = holder.binding
        binding.pageView.setImageBitmap(bitmap ?: fb)
        holder.pageLoaded = true
        PageHolder.updatePageView(holder, binding.pageView)
        binding.progressLayout.progressBar.setVisibility(8)
        // Falls back to the screen height while the view is not laid out yet
        val pageHeight = binding.pageView.height.takeIf { it > 0 } ?: helper.context.resources.displayMetrics.heightPixels
        val renderer = helper.renderer
        val scrollDir = helper.scrollView.scrollDirection
        // Cancelling before relaunching keeps only the newest nearby-page render running on this
        // renderer.
        renderer.renderJob?.cancel(null)
        renderer.renderJob = renderer.scope.launch {
            renderer.renderNearbyPages(docPage, viewWidth, pageHeight, scrollDir)
        }
    }
}
