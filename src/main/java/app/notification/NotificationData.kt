/*
 * Wraps a notification status, and its toString shows only that status.
 */
package app.notification

class NotificationData(
    val status: NotificationStatus
) {
    override fun toString(): String = "NotificationData(status=$status)"
}
