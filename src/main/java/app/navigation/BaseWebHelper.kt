package app.navigation

import app.json.MoshiConverter
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.base.web.data.BaseWebMessageDO

/**
 * Bundles the navigation listener and Moshi converter passed to WebPresenter.
 */
class BaseWebHelper(val navigationDelegate: NavigationListener, val moshiConverter: MoshiConverter)  {
    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Handles a message that a web page posted (JSON [BaseWebMessageDO]): a navigate action opens the
     * page that its "to" names through the navigation listener; other actions and malformed messages
     * are logged and dropped.
     */
    fun handlePostMessage(message: String) {
        val webMessage = moshiConverter.fromJson(message, BaseWebMessageDO::class.java) ?: return
        when (NavigationAction.from(webMessage.action)) {
            NavigationAction.ACTION_NAVIGATE -> {
                logger.debug("BaseWebHelper handlePostMessage navigate to:${webMessage.to}")
                if (webMessage.to.isNotBlank()) {
                    navigationDelegate.restoreState(BaseWebFragmentBundle(webMessage.to, ""))
                }
            }
            null -> logger.warn("BaseWebHelper handlePostMessage unknown action:${webMessage.action}")
        }
    }
}
