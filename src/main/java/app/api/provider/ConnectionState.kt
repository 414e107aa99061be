package app.api.provider

/**
 * Whether the app can reach the backend: [ConnectionAvailable], or a [ConnectionFailure] with its
 * cause.
 */
sealed class ConnectionState

object ConnectionAvailable : ConnectionState()
