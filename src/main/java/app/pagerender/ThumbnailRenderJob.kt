/*
 * Renders a page thumbnail at thumbWidth, with a height that keeps the page's aspect ratio. It
 * falls back to the requested size when no page size is returned.
 */
package app.pagerender

import android.util.Size
import app.bitmap.BitmapPool
import kotlin.math.max

class ThumbnailRenderJob(private val doc: PdfDocumentHolder, private val pageIndex: Int,
                         private val thumbWidth: Int, private val thumbHeight: Int) {
  suspend fun run() {
    val dims = PdfDocumentHolder.withPage(doc, pageIndex, PageSizeLambda(0)) as Size? ?: Size(thumbWidth, thumbHeight)
    val base = dims.width.toFloat() / dims.height
    // A 600×800 page with thumbWidth 150 gives a ratio of 0.75 and a height of 200; max(1, h)
    // keeps the bitmap at least one pixel tall.
    val h = (thumbWidth / base).toInt()
    val bitmap = BitmapPool.obtain(thumbWidth, max(1, h))
    doc.render(pageIndex, bitmap, RenderActionLambda(bitmap, 0))
  }
}
