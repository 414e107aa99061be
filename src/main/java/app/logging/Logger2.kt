package app.logging

import F5.f8_2
import X6.d_2
import android.util.Log
import app.buildinfo.isDebugBuild
import app.buildinfo.isTestBuild
import app.injection3.SpyLogger
import app.ui.compat.DelegatingHolder
import app.weather.DefaultValueProvider
import clock.TimeProvider
import app.media.dispatch.TaggedDelegate
import b7.l_2
import logging.printer.CategorizedLogcatPrinter
import logging.printer.LogcatPrinter
import java.io.PrintWriter
import java.io.StringWriter
import java.time.ZonedDateTime
import kotlin.text.Regex
import kotlin.Lazy

/**
 * Each call can go to up to four places: crash reporting in non-debug, non-test builds, logcat for
 * errors only, the shared writer, and stdout in debug builds.
 */
class Logger2(category: LogLevel, isDebugLoggingEnabled: Boolean, loggingDisabledCategoriesMask: Int) {
    val formatter: LogcatPrinter = LogcatPrinter(category, isDebugLoggingEnabled, loggingDisabledCategoriesMask)
    /**
     * Lazy so the console printer is built only when a debug build first prints.
     */
    val consoleLogger: Lazy<CategorizedLogcatPrinter> = lazy { CategorizedLogcatPrinter(category, isDebugLoggingEnabled, loggingDisabledCategoriesMask) }
    val categoryHolder: DelegatingHolder = DelegatingHolder().apply { delegate = category }
    val lazyDefault: Lazy<Any?> = lazy(DefaultValueProvider(25))
    companion object {
        private val NEWLINE_PATTERN = Regex("\\s+")
        // Shared by every Logger2 instance; writer output happens only while both writer and
        // zoneSource are non-null.
        var writer : SpyLogger? = null
        var zoneSource: TimeProvider? = null

        val crashReporter = TaggedDelegate(17, false)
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

    /**
     * Priority values follow android.util.Log: 2 verbose, 3 debug, 4 info, 5 warn, 6 error.
     */
    fun log(priority: Int, message: String, throwable: Throwable?) {
        val printer = crashReporter
        // Forward to Crashlytics unless running a debug or test build.
        run crashReporting@{
            if (!isDebugBuild() && !isTestBuild()) {
                if (printer.crashlytics == null) {
                    try {
                        // Initialization is retried on every call while this stays null; an
                        // IllegalStateException skips crash reporting for this message only, and
                        // the other outputs still run.
                        printer.crashlytics = d_2.a()
                    } catch (e: IllegalStateException) {
                        Log.e("CrashlyticsPrinter", "IllegalStateException while initializing Firebase", e)
                        return@crashReporting
                    }
                }
                if (!TaggedDelegate.isIgnored(throwable)) {
                    val core = (printer.crashlytics as d_2).a
                    val elapsed = System.currentTimeMillis() - core.d
                    val controller = core.g
                    controller.e.v(l_2(controller, elapsed, message))
                    if (throwable != null) {
                        val errorController = (printer.crashlytics as d_2).a.g
                        val thread = Thread.currentThread()
                        val now = System.currentTimeMillis()
                        errorController.e.v(E5.q(f8_2(errorController, now, throwable, thread), 7))
                    }
                }
            }
        }

        val formatted = formatter.format(message)
        // Only priority 6 reaches logcat; lower priorities are never passed to Log.
        if (priority == 6) {
            Log.e(formatter.category.tag, formatted, throwable)
        }

        val zone = zoneSource
        if (zone != null) {
            val logWriter = writer
            if (logWriter != null) {
                // One timestamp and category are shared by the message and all of its stack-trace
                // lines, so they group together in the writer's output.
                val dt = ZonedDateTime.now(zone.zone())
                val threadName = Thread.currentThread().name
                val category = categoryHolder.delegate as LogLevel
                logWriter.formatLog(priority, category, dt, threadName, message)

                if (throwable != null) {
                    val stackTraceWriter = StringWriter()
                    throwable.printStackTrace(PrintWriter(stackTraceWriter, true))
                    val stackTrace = stackTraceWriter.buffer.toString()
                    // Each stack-trace line is written as its own entry at the same priority as
                    // the message.
                    for (line in stackTrace.lines()) {
                        logWriter.formatLog(priority, category, dt, Thread.currentThread().name, line)
                    }
                }
            }
        }

        if (isDebugBuild()) {
            val console = consoleLogger.value
            val line = console.category.tag + ":" + console.format(message)
            System.out.println(line)
            throwable?.printStackTrace()
        }
    }

    fun verbose(message: String) {
        log(2, message, null)
    }

    fun warn(message: String) {
        log(5, message, null)
    }
}
