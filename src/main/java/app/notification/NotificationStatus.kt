package app.notification

/**
 * Where the latest notification request stands.
 */
enum class NotificationStatus {
    INITIALIZING,
    SUCCESS,
    ERROR
}
