/*
 * Successful network result wrapping the returned data of type T.
 */
package app.api.provider

data class NetworkSuccessData<out T>(val data: T) : NetworkResult<T>()
