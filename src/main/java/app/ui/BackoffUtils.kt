/*
 * Computes the next run time for a piece of work from its retry and period state, trying four
 * cases in order.
 */
package app.ui

import androidx.work.BackoffPolicy

fun nextBackoffDelay(
    isFirstRun: Boolean,
    runAttemptCount: Int,
    backoffPolicy: BackoffPolicy,
    backoffDelayMillis: Long,
    now: Long,
    periodCount: Int,
    isPeriodic: Boolean,
    toleranceMillis: Long,
    nextRunMillis: Long,
    periodMillis: Long,
    intervalMillis: Long
): Long {
    // A periodic item with an interval other than Long.MAX_VALUE is matched before the first-run
    // backoff case is checked.
    return when {
        intervalMillis != Long.MAX_VALUE && isPeriodic -> {
            if (periodCount == 0) intervalMillis else maxOf(
                intervalMillis,
                900000L + now
            )
        }
        isFirstRun -> {
            // Linear backoff multiplies the delay by the attempt count, otherwise scalb doubles it
            // per attempt after the first: delay 1000 at attempt 3 gives 3000 or 4000, capped at
            // 18000000 before being added to now.
            val offset = if (backoffPolicy == BackoffPolicy.LINEAR) {
                backoffDelayMillis * runAttemptCount
            } else {
                Math.scalb(backoffDelayMillis.toFloat(), runAttemptCount - 1).toLong()
            }
            now + Math.min(offset, 18000000L)
        }
        isPeriodic -> {
            val start = if (periodCount == 0) now + toleranceMillis else now + periodMillis
            if (nextRunMillis != periodMillis && periodCount == 0) periodMillis - nextRunMillis + start else start
        }
        else -> if (now == -1L) Long.MAX_VALUE else now + toleranceMillis
    }
}
