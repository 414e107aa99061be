package app.navigation

import app.account.AccountHelpers
import android.webkit.JavascriptInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.ui.viewLifecycleScope

/**
 * Javascript interface to enable communication with webpages loaded in [BaseWebFragment].
 *
 * To enable binding methods annotated with JavascriptInterface, JS needs to be enabled and this
 * needs to be added to the WebView using [WebView.addJavascriptInterface].
 */
internal class WebAppInterface(private val controller: BaseWebFragmentController) {
    /**
     * This method needs to be called from a bound Javascript function to process postMessages to the Android app.
     *
     * @param message body of the message.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        // Logged on the thread that called into the bridge, before dispatching.
        AccountHelpers.logMessage(
                msg = "WebAppInterface - postMessage = ",
                value = message,
                logger = controller.loadState,
        )

        // JavascriptInterface methods are called on a WebView background thread, so handling is
        // moved to Main.
        controller.fragment.viewLifecycleScope.launch(context = Dispatchers.Main) {
            controller.baseWebHelper.handlePostMessage(message)
        }
    }
}
