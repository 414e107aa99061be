package app.account.network

/**
 * Outcome of deleting the account: done, refused by the server, or not reached.
 */
enum class DeleteAccountResult {
    OK,
    ERROR,
    NETWORK_ERROR,
}
