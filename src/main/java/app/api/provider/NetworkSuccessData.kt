package app.api.provider

/**
 * Success result; data may be null and carries the payload unchanged.
 */
data class NetworkSuccessData(val data: Any?) : NetworkResult()
