package dalritor.applink.base.network.data

/**
 * The outcome of a call to the backend: a success with its value, or one of two failures.
 */
sealed class ApiCallResult<T> {
    /**
     * Data class, so two successes are equal when their values are equal.
     */
    data class ApiCallSuccess<T>(val value: T) : ApiCallResult<T>()

    /**
     * Failure caused by lost connectivity; carries no payload or cause.
     */
    class ApiCallConnectivityError<T> : ApiCallResult<T>()

    /**
     * Any other failure; carries no detail.
     */
    class ApiCallGeneralError<T> : ApiCallResult<T>()
}
