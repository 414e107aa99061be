package app.navigation

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.rajat.pdfviewer.HeaderData
import java.net.URISyntaxException
import dalritor.applink.base.R

/**
 * [WebViewClient] to handle WebView link loads on the [BaseWebFragment].
 */
internal class BaseWebViewClient(private val controller: BaseWebFragmentController) : WebViewClient() {
    /**
     * String overload, deprecated in Android; it gets the same handling as the request overload.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleUrl(view, url)
    }
    
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return handleUrl(view, request.url.toString())
    }
    
    /** Opens intent:// links in a matching app or their fallback url, and .pdf links in the PDF viewer */
    private fun handleUrl(view: WebView, url: String): Boolean {
        if (url.startsWith(prefix = "intent://")) {
            try {
                val context = view.context
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                if (intent != null) {
                    // Adding CATEGORY_BROWSABLE and clearing component and selector mean the page
                    // cannot name an exact target; only activities matching the parsed action and
                    // data can resolve.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    // Stops the current load before the intent is dispatched or the fallback is
                    // loaded.
                    view.stopLoading()
                    
                    val packageManager: PackageManager = context.packageManager
                    // API 33 and later use the ResolveInfoFlags overload; older levels use the
                    // int-flag one.
                    val info: ResolveInfo? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                packageManager.resolveActivity(
                                        intent,
                                        PackageManager.ResolveInfoFlags.of(
                                                PackageManager.MATCH_DEFAULT_ONLY.toLong()),
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                packageManager.resolveActivity(
                                        intent,
                                        PackageManager.MATCH_DEFAULT_ONLY,
                                )
                            }
                    // A resolved activity takes the link, and true tells the WebView not to load
                    // it.
                    if (info != null) {
                        context.startActivity(intent)
                        return true
                    } else {
                        // Only an http or https fallback is kept, matched case-insensitively; any
                        // other scheme, e.g. "javascript:...", gives null.
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                            ?.takeIf { it.startsWith("https://", ignoreCase = true) || it.startsWith("http://", ignoreCase = true) }
                        if (fallbackUrl != null) {
                            view.loadUrl(fallbackUrl)
                            return true
                        }
                    }
                }
            } catch (e: URISyntaxException) {
                // A malformed intent URI is logged, and the method then returns false.
                controller.loadState.error(
                        message = "BaseWebViewClient shouldOverrideUrlLoading URISyntaxException:" + e,
                        throwable = e,
                )
            }
        } else if (url.endsWith(suffix = ".pdf", ignoreCase = true)) {
            // The PDF path returns true only when the view is ready; otherwise it warns and falls
            // through to false, so the WebView loads the url.
            if (controller.isViewReady()) {
                if (!controller.isViewReady()) {
                    controller.loadState.warn("BaseWebFragmentController loadPdf called but fragment view is not valid")
                    return true
                }

                try {
                    val fragment = controller.fragment

                    // The listener is set before initWithUrl so status events from this load reach
                    // it.
                    fragment.binding.pdfView.statusListener = PdfStatusListener(controller, url)

                    // Empty HeaderData means the PDF is requested with no extra headers.
                    fragment.binding.pdfView.initWithUrl(
                            url,
                            HeaderData(emptyMap()),
                            fragment.lifecycleScope,
                            fragment.lifecycle,
                    )
                    return true
                } catch (e: IllegalStateException) {
                    controller.loadState.error(
                            message = "BaseWebFragmentController error accessing view binding in loadPdf - fragment view may have been destroyed",
                            throwable = e,
                    )
                    return true
                }
            } else {
                controller.loadState.warn(
                        message = "BaseWebViewClient cannot load PDF - fragment view is not valid",
                )
            }
        }
        
        // Any other url, and the unhandled intent and PDF cases above, load normally in the
        // WebView.
        return false
    }
    
    /**
     * Hides the progress bar once the page finishes, whatever progress was last reported; does
     * nothing if the fragment view is gone.
     */
    override fun onPageFinished(view: WebView, url: String) {
        controller.fragment.view?.findViewById<ProgressBar>(R.id.base_web_progress)?.visibility = View.GONE
    }
}
