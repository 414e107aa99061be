package app.sdk

import app.consent.Startable
import app.logging.LogLevel
import app.logging.Logger2

/**
 * The Mapbox maps SDK as one of the app's SDKs. Its maps start with their views, so starting it has
 * nothing to switch on. It is essential, so it is never stopped.
 */
class MapboxSdk : Startable {
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    override fun start(): Boolean {
        logger.debug("MapboxSdk start")
        return true
    }

    override fun stop(): Boolean {
        logger.warn("MapboxSdk is an ESSENTIAL SDK and cannot be stopped at runtime")
        return false
    }
}
