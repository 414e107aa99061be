package app.api.provider

/**
 * The outcome of a network call: [NetworkSuccessData] with its payload, or [NetworkErrorData]
 * with the kind of failure.
 */
sealed class NetworkResult<out T>
