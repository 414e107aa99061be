package app.account.network

/**
 * Outcome of an account call that returns no data: a password change or a password check.
 */
enum class NetworkResult {
    OK,
    SUCCESS,
    ERROR,
    NETWORK_ERROR,
    INVALID_CURRENT_PASSWORD,
}
