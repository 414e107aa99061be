package notification

/**
 * The kinds of in-app notification that the message center asks the backend for.
 */
enum class NotificationEventType(val value: String) {
    PHOTO("photo"),
    BATTERY("battery"),
    NEWS("news")
}
