/*
 * Shows a ready bitmap, or the fallback when it is null, in a page holder and hides its progress
 * bar, but only when asked to, still bound to this page and not yet loaded.
 */
package app.pagerender

import android.graphics.Bitmap
import app.bitmaps.BitmapPool

class ApplyCachedBitmapJob(private val shouldApply: Boolean, private val docPage: Int, private val holder: PageHolder, private val bitmap: Bitmap?, private val fallbackBitmap: Bitmap?) {
    suspend fun run() {
        val fb = fallbackBitmap
        if (shouldApply && docPage == holder.boundPage && !holder.pageLoaded) {
            val binding = holder.binding
            binding.pageView.setImageBitmap(bitmap ?: fb)
            holder.pageLoaded = true
            PageHolder.updatePageView(holder, binding.pageView)
            binding.progressLayout.progressBar.setVisibility(8)
        } else {
            // In every other case the fallback goes back to the pool; the primary bitmap is not
            // released here.
            BitmapPool.release(fb)
        }
    }
}
