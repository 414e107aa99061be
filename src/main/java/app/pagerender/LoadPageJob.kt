/*
 * Renders a page on the IO dispatcher and shows it if the holder is still bound to that page.
 * Otherwise it asks the renderer for the page size with a callback for this holder.
 */
package app.pagerender

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPageJob(private val holder: PageHolder, private val docPage: Int, private val helper: BrowserPage, private val viewWidth: Int) {
    suspend fun run() {
        // withContext resumes on the caller's context, so the view updates below run there.
        val bmp = withContext(Dispatchers.IO) { helper.renderPageAsync(docPage) }
        if (bmp != null && holder.boundPage == docPage) {
            val binding = holder.binding
            binding.pageView.setImageBitmap(bmp)
            holder.pageLoaded = true
            PageHolder.updatePageView(holder, binding.pageView)
            binding.progressLayout.progressBar.setVisibility(8)
            return
        }
        // Uses the known page size right away, or measures the page first
        helper.renderer.requestPageSize(docPage, PageSizeCallback(docPage, viewWidth, 0, holder))
    }
}
