/*
 * Mirrors page load progress onto the fragment's base_web_progress bar, setting its value while
 * below 100 and hiding it at 100; nothing happens when the fragment has no view.
 */
package app.navigation

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import dalritor.applink.base.R

internal class BaseWebChromeClient(private val controller: BaseWebFragmentController) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        controller.fragment.view?.findViewById<ProgressBar>(R.id.base_web_progress)?.let { pb ->
            if (newProgress < 100) {
                pb.progress = newProgress
            } else {
                pb.visibility = View.GONE
            }
        }
    }
}
