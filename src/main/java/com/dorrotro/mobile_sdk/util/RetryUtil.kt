package com.dorrotro.mobile_sdk.util

import java.io.IOException

/**
 * Utility for retrying operations with exponential backoff
 */

/**
 * Retry a block with exponential backoff
 *
 * @param maxRetries Maximum number of retry attempts (default: 3)
 * @param initialDelayMs Initial delay in milliseconds before first retry (default: 100ms)
 * @param maxDelayMs Maximum delay in milliseconds between retries (default: 5000ms)
 * @param factor Exponential backoff factor (default: 2.0)
 * @param block Suspending function to execute with retries
 * @return Result of the block execution
 */
suspend fun <T> withRetry(
    maxRetries: Int = 3,
    initialDelayMs: Long = 100,
    maxDelayMs: Long = 5000,
    factor: Double = 2.0,
    block: suspend () -> Result<T>
): Result<T> {
    var currentDelay = initialDelayMs

    // The block runs maxRetries times here plus once after the loop. With the defaults that is 4
    // calls with waits of 100 and 200 ms; maxRetries of 0 means a single call.
    repeat(maxRetries) { attempt ->
        val result = try {
            block()
        } catch (e: Exception) {
            // Only network errors thrown by the block are retriable
            if (e !is IOException) {
                // Non-IOException errors, cancellation included, propagate at once without further
                // attempts.
                throw e
            }
            Result.failure(e)
        }

        if (result.isSuccess) {
            return result
        }

        if (attempt < maxRetries - 1) {
            kotlinx.coroutines.delay(currentDelay)
            // Each wait is multiplied by factor and capped at maxDelayMs.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayMs)
        }
    }

    // All retries exhausted
    return try {
        // This last attempt follows the final loop attempt without any wait.
        block()
    } catch (e: Exception) {
        if (e is IOException) {
            Result.failure(e)
        } else {
            throw e
        }
    }
}
