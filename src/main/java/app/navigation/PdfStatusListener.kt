package app.navigation

import androidx.lifecycle.lifecycleScope
import com.rajat.pdfviewer.PdfRendererView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Follows the loading of the PDF at [url] in the web fragment's PDF view and hands each event to
 * its handler on the main thread: the PDF progress bar shows at the start, follows the progress
 * and hides once the PDF is shown or has failed.
 */
internal class PdfStatusListener(
    private val controller: BaseWebFragmentController,
    private val url: String,
) : PdfRendererView.StatusCallBack {

    override fun onPdfLoadStart() {
        controller.fragment.lifecycleScope.launch(Dispatchers.Main) { PdfLoadStartHandler(controller)() }
    }

    override fun onPdfLoadProgress(progress: Int, downloadedBytes: Long, totalBytes: Long?) {
        controller.fragment.lifecycleScope.launch(Dispatchers.Main) { PdfLoadProgressHandler(controller, progress)() }
    }

    override fun onPdfLoadSuccess(absolutePath: String) {
        controller.fragment.lifecycleScope.launch(Dispatchers.Main) { PdfLoadSuccessHandler(controller)() }
    }

    override fun onError(error: Throwable) {
        controller.loadState.error("BaseWebFragmentController onError url:$url", error)
        controller.fragment.lifecycleScope.launch(Dispatchers.Main) { PdfLoadErrorHandler(controller)() }
    }

    override fun onPageChanged(currentPage: Int, totalPage: Int) = Unit
}
