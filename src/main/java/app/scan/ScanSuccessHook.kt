package app.scan

import app.logging.LogLevel
import app.logging.Logger2

/**
 * The point where a device code scan succeeds. The scan screen's success action runs it first,
 * before the camera is released and the success animation plays; it records the success in the
 * scan log.
 */
object ScanSuccessHook {
    private val logger = Logger2(LogLevel.SCAN, false, 0)

    fun run() {
        logger.debug("ScanSuccessHook scan success")
    }
}
