/*
 * Failed network result holding an error type and an optional message.
 */
package app.api.provider

data class NetworkErrorData<out T>(val state: ErrorType, val message: String? = null) : NetworkResult<T>()
