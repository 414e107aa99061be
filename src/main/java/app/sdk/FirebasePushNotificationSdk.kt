package app.sdk

import app.consent.Startable
import app.logging.LogLevel
import app.logging.Logger2
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Startable wrapper of Firebase's push messaging: starting turns on its automatic token set-up. It
 * is essential, so it is never stopped.
 */
class FirebasePushNotificationSdk : Startable {
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    override fun start(): Boolean {
        return try {
            logger.debug("FirebasePushNotificationSdk start")
            FirebaseMessaging.getInstance().setAutoInitEnabled(true)
            true
        } catch (e: Exception) {
            logger.error("FirebasePushNotificationSdk error starting", e)
            false
        }
    }

    override fun stop(): Boolean {
        logger.warn("FirebasePushNotificationSdk is an ESSENTIAL SDK and cannot be stopped at runtime")
        return false
    }
}
