/*
 * Starts Firebase Remote Config by asking it to fetch and activate values. A
 * GalleryOwnedDispatcher is attached to the task's completion, built with the Remote Config
 * instance and this object. stop only logs and does not touch Remote Config.
 */
package app.sdk

import app.callbacks.GalleryOwnedDispatcher
import app.consent.Startable
import app.logging.LogLevel
import app.logging.Logger2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigSdk : Startable {
    val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    override fun start(): Boolean {
        return try {
            logger.debug("FirebaseRemoteConfigSdk start")
            // getInstance sits inside the try, so if it throws, start returns false after logging.
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // fetchAndActivate is asynchronous. start returns true once the listener is attached,
            // before the fetch ends, so a failed fetch never turns into false here.
            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(
                GalleryOwnedDispatcher(
                    6,
                    firebaseRemoteConfig,
                    this
                )
            )
            true
        } catch (e: Exception) {
            logger.error("FirebaseRemoteConfigSdk error starting", e)
            false
        }
    }

    override fun stop(): Boolean {
        // Only a debug log sits in the try, so stop returns true unless logging throws.
        return try {
            logger.debug("FirebaseRemoteConfigSdk stop")
            true
        } catch (e: Exception) {
            logger.error("FirebaseRemoteConfigSdk error stopping", e)
            false
        }
    }
}
