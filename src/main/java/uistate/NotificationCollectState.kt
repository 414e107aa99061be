package uistate

/**
 * What the message center shows about loading its notifications: whether it is loading, and the
 * error to show when the last load failed.
 */
data class NotificationCollectState(
    val isLoading: Boolean,
    val errorMessage: String?
)
