/*
 * Serves two unrelated roles, chosen by the constructor. With a header map it configures an HTTP
 * client and builds headers; with a VectorizedAnimation it replays that animation as mirrored
 * iterations. values holds either the copied map or the animation, and each method casts it to the
 * type it needs, so calling interpolate, evaluate or buildHeaders on the wrong kind fails with a
 * ClassCastException. interpolate and evaluate first map time through computeDelay and choose a
 * target with selectTarget, then hand off to the animation.
 */
package app.core

import http.ConnectionPool
import http.HeadersBuilder
import http.HttpClientWrapper
import http.ProxyConfig
import java.util.HashMap
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.min

class RetryBackoff : ReflectionFactory {
    val periodNanos: Long
    val offsetNanos: Long
    val values: Any

    constructor(
        periodMs: Long,
        values: HashMap<String, String>,
        offsetMs: Long
    ) {
        // Non-positive values fall back to 10000, so for this constructor the timeout checks in
        // configureClient always pass.
        this.periodNanos = if (periodMs <= 0) 10000L else periodMs
        // The map is copied, so later changes to the caller's map do not reach buildHeaders.
        this.values = HashMap(values)
        this.offsetNanos = if (offsetMs <= 0) 10000L else offsetMs
    }

    constructor(requestBuilder: VectorizedAnimation, offsetMs: Long) {
        RepeatMode.Restart
        this.values = requestBuilder
        // The length of one iteration in milliseconds, converted to nanoseconds below. For
        // example, duration 300 and delay 100 give a period of 400,000,000.
        val timeoutMs = requestBuilder.durationMillis() + requestBuilder.delayMillis()
        this.periodNanos = timeoutMs * 1000000L
        this.offsetNanos = offsetMs * 1000000L
    }

    override fun interpolate(
        timeNanos: Long,
        initialVelocity: GetMarkerByIdContinuation,
        targetVelocity: GetMarkerByIdContinuation,
        initialContext: GetMarkerByIdContinuation
    ): GetMarkerByIdContinuation {
        val delayNanos = computeDelay(timeNanos)
        // initialContext and targetVelocity are passed in swapped positions, so selectTarget's
        // targetVelocity parameter receives this method's initialContext.
        val target = selectTarget(timeNanos, initialVelocity, initialContext, targetVelocity)
        return (values as VectorizedAnimation).interpolate(delayNanos, initialVelocity, targetVelocity, target)
    }

    override fun evaluate(
        timeNanos: Long,
        initialVelocity: GetMarkerByIdContinuation,
        targetVelocity: GetMarkerByIdContinuation,
        initialContext: GetMarkerByIdContinuation
    ): GetMarkerByIdContinuation {
        val delayNanos = computeDelay(timeNanos)
        val target = selectTarget(timeNanos, initialVelocity, initialContext, targetVelocity)
        return (values as VectorizedAnimation).evaluate(delayNanos, initialVelocity, targetVelocity, target)
    }

    // Maps the time into the current iteration; odd iterations run in reverse.
    fun computeDelay(timeNanos: Long): Long {
        // With period 100 and offset 0, time 250 gives cycle 2 (even) and delay 50. Time 150 gives
        // cycle 1 (odd) and a mirrored delay of 200 - 150 = 50. Any time at or below -offset gives
        // 0.
        val offsetTime = timeNanos + offsetNanos
        if (offsetTime <= 0) {
            return 0
        }
        val iterations = periodNanos
        // The cycle index is capped at 4, so only cycles 0 through 4 are told apart.
        val cycle = min(offsetTime / iterations, 5 - 1L).apply {
            RepeatMode.Restart
        }
        RepeatMode.Restart
        val delay = if (cycle % 2 == 0L) {
            offsetTime - cycle * iterations
        } else {
            (cycle + 1) * iterations - offsetTime
        }
        return delay
    }

    override fun totalDuration(
        initialVelocity: GetMarkerByIdContinuation,
        targetVelocity: GetMarkerByIdContinuation,
        initialContext: GetMarkerByIdContinuation
    ): Long {
        // Five periods minus the offset. For example, a 400 ms period in nanoseconds with offset 0
        // gives 2,000,000,000.
        return 5 * periodNanos - offsetNanos
    }

    fun configureClient(client: ProxyConfig) {
        val connectionPool = ConnectionPool(5, 5L, TimeUnit.SECONDS)
        client.connectionPool = connectionPool
        if (periodNanos > 0) {
            // The period and offset fields are passed as milliseconds here.
            client.connectTimeout(periodNanos, TimeUnit.MILLISECONDS)
        }
        if (offsetNanos > 0) {
            val timeout = offsetNanos
            val unit = TimeUnit.MILLISECONDS
            client.readTimeout(timeout, unit)
            client.writeTimeout(timeout, unit)
        }
        // The client does not retry failed connections.
        client.retryOnConnectionFailure = false
    }

    fun selectTarget(
        timeNanos: Long,
        initialVelocity: GetMarkerByIdContinuation,
        targetVelocity: GetMarkerByIdContinuation,
        initialContext: GetMarkerByIdContinuation
    ): GetMarkerByIdContinuation {
        // Past the first period, the target comes from interpolate at period - offset. In that
        // nested call time + offset equals the period, so its own selectTarget returns directly
        // and the recursion stops after one level.
        return if (timeNanos + offsetNanos > periodNanos) {
            interpolate(periodNanos - offsetNanos, initialVelocity, targetVelocity, initialContext)
        } else {
            targetVelocity
        }
    }

    fun buildHeaders(): HeadersBuilder {
        val headers = HeadersBuilder()
        // Every key and value must be a String; any other entry fails the cast.
        for ((key, value) in (values as Map<*, *>)) {
            headers.add(key as String, value as String)
        }
        return headers
    }

    companion object {
        @JvmStatic
        fun releaseResources(client: HttpClientWrapper) {
            // Cancels calls before shutting down the thread pool, then evicts connections and
            // closes the closeable. A null executor, pool or closeable is skipped.
            client.executor?.run {
                cancelAll()
                if (executorService() != null) {
                    (executorService() as ThreadPoolExecutor).shutdown()
                }
            }
            client.connectionPool?.evictAll()
            client.closeable?.let { closeable ->
                try {
                    // Exceptions from close are ignored, so this step never throws out of
                    // releaseResources.
                    closeable.close()
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
