/*
 * Starts the marketing cloud service by passing the Android release string to setupMobileCloud.
 * stop never undoes that setup; it logs an error and returns false.
 */
package app.sdk

import android.os.Build
import app.consent.Startable
import app.logging.LogLevel
import app.logging.Logger2
import app.mobilecloud.MobileCloudService
import app.mobilecloud.MobileCloudServiceImpl

class SalesforceMarketingSdk(private val mobileCloudService: MobileCloudService) : Startable {
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    override fun start(): Boolean {
        return try {
            // The cast below needs the injected service to be a MobileCloudServiceImpl. Any other
            // implementation throws ClassCastException, which the catch turns into false.
            logger.debug("SalesforceMarketingSdk start")
            (mobileCloudService as MobileCloudServiceImpl).setupMobileCloud(Build.VERSION.RELEASE)
            true
        } catch (e: Exception) {
            logger.error("SalesforceMarketingSdk error starting", e)
            false
        }
    }

    override fun stop(): Boolean {
        // Always false, with no attempt to stop, so a caller will see stop fail every time.
        logger.error("SalesforceMarketingSdk require App restart to start")
        return false
    }
}
