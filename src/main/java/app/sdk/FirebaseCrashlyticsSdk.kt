package app.sdk

import app.consent.Startable
import app.logging.LogLevel
import app.logging.Logger2
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Startable wrapper that switches Firebase Crashlytics collection on or off; failures are logged
 * and returned as false instead of thrown.
 */
class FirebaseCrashlyticsSdk : Startable {
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    override fun start(): Boolean = setCollection(true)

    override fun stop(): Boolean = setCollection(false)

    private fun setCollection(enabled: Boolean): Boolean {
        return try {
            logger.debug("FirebaseCrashlyticsSdk collection enabled:$enabled")
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)
            true
        } catch (e: Exception) {
            logger.error("FirebaseCrashlyticsSdk error setting collection enabled:$enabled", e)
            false
        }
    }
}
