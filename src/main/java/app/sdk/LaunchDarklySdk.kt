/*
 * Wraps the LaunchDarkly service as a Startable. start returns true unless the service call
 * throws. stop changes nothing and always returns false after logging a warning.
 */
package app.sdk

import app.applink.prefs.LaunchDarklyServiceImpl
import app.consent.Startable
import app.logging.LogLevel
import app.logging.Logger2

class LaunchDarklySdk(private val launchDarklyService: LaunchDarklyServiceImpl): Startable {
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)
    override fun start(): Boolean {
        return try {
            logger.debug("LaunchDarklySdk start")
            launchDarklyService.stopBackgroundStreams()
            true
        } catch (e: Exception) {
            logger.error("LaunchDarklySdk error starting", e)
            false
        }
    }

    override fun stop(): Boolean {
        // Since false is also what a failed stop returns elsewhere, callers cannot tell a refused
        // stop from an error.
        logger.warn("LaunchDarkly is an ESSENTIAL SDK required for core app functionality and cannot be stopped at runtime")
        return false
    }
}
