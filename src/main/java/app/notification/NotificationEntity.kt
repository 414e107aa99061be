/*
 * Holds one notification's fields. Only read is mutable, and every field except id and read may be
 * null.
 */
package app.notification

import app.model.CameraId

data class NotificationEntity(
    val id: String,
    val title: String?,
    val content: String?,
    val category: String?,
    val createdAt: String?,
    var read: Boolean,
    val level: String?,
    val icon: String?,
    val targetKind: String?,
    val targetId: CameraId?
)
