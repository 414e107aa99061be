package app.model

/**
 * Whether a request's data came back usable.
 */
enum class RequestStatus {
    VALID,
    ERROR,
}
