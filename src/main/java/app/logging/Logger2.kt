/*
 * Sends each message, tagged with an android.util.Log priority number from 2 to 6, to up to four
 * outputs. These are Crashlytics outside debug and test builds, Logcat for errors only, the static
 * SpyLogger when it and zoneSource are both set, and standard output in debug builds. All the
 * convenience methods funnel into log(priority, message, throwable). The companion holds state
 * shared by every instance: the Crashlytics handle, fetched on first need, and the writer and zone
 * source.
 */
package app.logging

import android.util.Log
import app.buildinfo.isDebugBuild
import app.buildinfo.isTestBuild
import app.injection3.SpyLogger
import clock.TimeProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.printer.CategorizedLogcatPrinter
import java.io.PrintWriter
import java.io.StringWriter
import java.time.ZonedDateTime
import kotlin.text.Regex
import kotlin.Lazy

class Logger2(category: LogLevel, isDebugLoggingEnabled: Boolean = false, loggingDisabledCategoriesMask: Int = 0) {
    val formatter: CategorizedLogcatPrinter = CategorizedLogcatPrinter(category, isDebugLoggingEnabled, loggingDisabledCategoriesMask)
    /**
     * A second printer with the same settings is built only when the debug-console branch first
     * reads it.
     */
    val consoleLogger: Lazy<CategorizedLogcatPrinter> = lazy { CategorizedLogcatPrinter(category, isDebugLoggingEnabled, loggingDisabledCategoriesMask) }
    val category: LogLevel = category
    companion object {
        private val NEWLINE_PATTERN = Regex("\\s+")
        /**
         * Both writer and zoneSource must be non-null for log to forward anything. If either is
         * null, that branch is skipped.
         */
        var writer : SpyLogger? = null
        var zoneSource: TimeProvider? = null

        /** Crash reporting, set on first use. */
        var crashlytics: FirebaseCrashlytics? = null

        /** Coroutine cancellation is how a job stops, not a fault to report. */
        fun isIgnored(throwable: Throwable?): Boolean = throwable is kotlinx.coroutines.CancellationException

        /** A logger of the given category, with the default settings. */
        @JvmStatic
        fun create(category: LogLevel): Logger2 = Logger2(category)
    }

    fun debug(message: String) {
        log(3, message, null)
    }
    fun error(message: String) {
        log(6, message, null)
    }
    fun error(message: String, throwable: Throwable) {
        log(6, message, throwable)
    }

    fun info(message: String) {
        log(4, message, null)
    }

    fun log(priority: Int, message: String, throwable: Throwable?) {
        // Forward to Crashlytics unless running a debug or test build.
        run crashReporting@{
            if (!isDebugBuild() && !isTestBuild()) {
                // If getInstance throws IllegalStateException, the error goes to Logcat and only
                // the Crashlytics step is skipped. crashlytics stays null, so the next call tries
                // again.
                if (crashlytics == null) {
                    try {
                        crashlytics = FirebaseCrashlytics.getInstance()
                    } catch (e: IllegalStateException) {
                        Log.e("CrashlyticsPrinter", "IllegalStateException while initializing Firebase", e)
                        return@crashReporting
                    }
                }
                // A CancellationException keeps both the message and the exception out of
                // Crashlytics, but the later outputs still receive them.
                if (!isIgnored(throwable)) {
                    crashlytics!!.log(message)
                    if (throwable != null) {
                        crashlytics!!.recordException(throwable)
                    }
                }
            }
        }

        val formatted = formatter.format(message)
        // Only priority 6 reaches Logcat. Levels 2 to 5 are formatted here but not written.
        if (priority == 6) {
            Log.e(formatter.category.tag, formatted, throwable)
        }

        // Reading the static fields into locals keeps the null checks valid for the rest of the
        // block even if another thread clears them.
        val zone = zoneSource
        if (zone != null) {
            val logWriter = writer
            if (logWriter != null) {
                // A single timestamp is taken, so the message and every stack-trace line share the
                // same time.
                val dt = ZonedDateTime.now(zone.zone())
                val threadName = Thread.currentThread().name
                val category = this.category
                logWriter.log(priority, category, dt, threadName, message)

                if (throwable != null) {
                    // The trace is rendered to text and sent one line per call. A three-line trace
                    // ends with a newline, so lines() yields four entries, and the last call
                    // carries an empty string.
                    val stackTraceWriter = StringWriter()
                    throwable.printStackTrace(PrintWriter(stackTraceWriter, true))
                    val stackTrace = stackTraceWriter.buffer.toString()
                    for (line in stackTrace.lines()) {
                        logWriter.log(priority, category, dt, Thread.currentThread().name, line)
                    }
                }
            }
        }

        // In debug builds the message is printed as "tag:formatted message", and any throwable's
        // trace goes to standard error.
        if (isDebugBuild()) {
            val console = consoleLogger.value
            val line = console.category.tag + ":" + console.format(message)
            System.out.println(line)
            throwable?.printStackTrace()
        }
    }

    /** The short forms that callers also use: [d], [log] and [write] write at debug level. */
    fun d(message: String) {
        debug(message)
    }
    fun log(message: String) {
        debug(message)
    }
    fun write(message: String) {
        debug(message)
    }
    fun logError(message: String, throwable: Throwable) {
        error(message, throwable)
    }
    /**
     * This has the same effect as error(message, throwable); only the argument order differs.
     */
    fun errorWithCause(throwable: Throwable, message: String) {
        error(message, throwable)
    }

    fun verbose(message: String) {
        log(2, message, null)
    }

    fun warn(message: String) {
        log(5, message, null)
    }
}
