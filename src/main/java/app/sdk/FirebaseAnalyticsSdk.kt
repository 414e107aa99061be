/*
 * Switches Firebase Analytics collection on in start and off in stop. Each method returns true
 * when the call goes through. If it throws, the method logs the exception and returns false.
 */
package app.sdk

import app.consent.Startable
import app.logging.LogLevel
import app.logging.Logger2
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class FirebaseAnalyticsSdk : Startable {
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)
    /**
     * Firebase.analytics is read when this object is built, outside either try. A failure there
     * propagates from the constructor instead of turning into false.
     */
    val analytics = Firebase.analytics
    override fun start(): Boolean {
        return try {
            logger.debug("FirebaseAnalyticsSdk start")
            // Analytics is only called here, so start can run again after stop to turn collection
            // back on.
            analytics.setAnalyticsCollectionEnabled(true)
            logger.debug("FirebaseAnalyticsSdk started")
            true
        } catch (e: Exception) {
            logger.error("FirebaseAnalyticsSdk error starting", e)
            false
        }
    }

    override fun stop(): Boolean {
        return try {
            logger.debug("FirebaseAnalyticsSdk stop")
            analytics.setAnalyticsCollectionEnabled(false)
            logger.debug("FirebaseAnalyticsSdk stopped")
            true
        } catch (e: Exception) {
            logger.error("FirebaseAnalyticsSdk error stopping", e)
            false
        }
    }
}
