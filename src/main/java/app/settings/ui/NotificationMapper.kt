/*
 * Maps a notification data object onto NotificationEntity field by field. A missing target gives
 * an empty targetKind and a targetId that CameraIds parses from empty text.
 */
package app.settings.ui

import app.model.CameraIds
import app.notification.NotificationEntity
import dalritor.applink.component.notifications.data.NotificationDO

fun NotificationDO.toNotificationUiModel(): NotificationEntity{
    return NotificationEntity(
        id = id,
        title = title,
        content = content,
        category = category,
        createdAt = createdAt,
        read = read,
        level = level,
        icon = icon,
        targetKind = target?.kind ?: "",
        targetId = CameraIds.run { (target?.id ?: "").fromString() },
    )
}
