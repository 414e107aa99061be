package common

import app.logging.Logger2

/**
 * Logs a caught exception with the place it was caught.
 */
object LogUtils {
    fun logException(message: String, e: Exception, logger: Logger2) = logger.error(message, e)
}
