package com.dorrotro.mobile_sdk.util

import android.util.Log
import kotlin.ReplaceWith

/**
 * Simple logging utility with conditional output
 */
internal object DorrotroLogger {
    private const val TAG = "DorrotroSDK"

    /**
     * Enable or disable all SDK logging
     */
    internal var isEnabled: Boolean = true

    /**
     * Enable or disable verbose logging
     */
    internal var isDebugLoggingEnabled: Boolean = false

    /**
     * Shares state with isEnabled; setting either changes both.
     */
    @Deprecated("Use isEnabled property instead", ReplaceWith("isEnabled"))
    internal var isLoggingEnabled: Boolean
        get() = isEnabled
        set(value) {
            isEnabled = value
        }

    /**
     * Error logging (always enabled when logging is enabled)
     */
    internal fun error(message: String, throwable: Throwable? = null) {
        // When isEnabled is false every level is silent, errors included.
        if (!isEnabled) return

        if (throwable != null) {
            Log.e(TAG, message, throwable)
        } else {
            Log.e(TAG, message)
        }
    }

    /**
     * Warning logging (always enabled when logging is enabled)
     */
    internal fun warn(message: String) {
        if (!isEnabled) return
        Log.w(TAG, message)
    }

    /**
     * Info logging (always enabled when logging is enabled)
     */
    internal fun info(message: String) {
        if (!isEnabled) return
        Log.i(TAG, message)
    }

    /**
     * Debug logging (always enabled when logging is enabled)
     */
    internal fun debug(message: String) {
        // Debug output depends only on isEnabled; isDebugLoggingEnabled gates verbose alone.
        if (!isEnabled) return
        Log.d(TAG, message)
    }

    /**
     * Verbose logging (only enabled when both logging and debug logging are enabled)
     */
    internal fun verbose(message: String) {
        // Verbose needs both flags set.
        if (!isEnabled || !isDebugLoggingEnabled) return
        Log.v(TAG, message)
    }

    // Short aliases
    internal fun e(message: String, throwable: Throwable? = null) = error(message, throwable)

    internal fun w(message: String) = warn(message)

    internal fun i(message: String) = info(message)

    internal fun d(message: String) = debug(message)

    internal fun v(message: String) = verbose(message)

    /**
     * Log performance metrics (always enabled when logging is enabled)
     */
    internal fun metric(name: String, durationMs: Long) {
        if (!isEnabled) return
        // Metrics go under the separate tag "DorrotroSDK-Metrics", so filtering on "DorrotroSDK" alone
        // misses them.
        Log.i("$TAG-Metrics", "$name: $durationMs ms")
    }
}
