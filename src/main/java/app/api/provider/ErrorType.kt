package app.api.provider

/**
 * Why a network call failed: no connection, a response that could not be read, or an HTTP error
 * status.
 */
enum class ErrorType {
    CONNECTION_FAIL,
    INVALID_JSON,
    ERROR_HTTP,
}
