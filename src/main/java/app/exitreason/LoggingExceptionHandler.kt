/*
 * Wraps the previous uncaught-exception handler so that a crash is first logged and the spy log
 * flushed, then handed on unchanged.
 */
package app.exitreason

import app.injection3.SpyLogFlushJob
import app.injection3.SpyLogger
import app.logging.LogLevel
import app.logging.Logger2
import kotlinx.coroutines.runBlocking

//  Extension of exception handler that allows for automatic logging of app crash information
class LoggingExceptionHandler(
    private val defaultExceptionHandler: Thread.UncaughtExceptionHandler,
    private val spyLogDatabaseHelper: SpyLogger
) : Thread.UncaughtExceptionHandler {
    private val logger = Logger2(LogLevel.NONE, false, 0)
    override fun uncaughtException(t: Thread, e: Throwable) {
        logger.error("LoggingExceptionHandler uncaught exception:" + e, e)
        // Blocks the crashing thread until the flush ends, since the default handler called next
        // normally ends the process.
        runBlocking { SpyLogFlushJob(spyLogDatabaseHelper).run() }
        defaultExceptionHandler.uncaughtException(t, e)
    }
}
