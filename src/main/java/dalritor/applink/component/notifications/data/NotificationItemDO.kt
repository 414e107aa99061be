/*
 * Holds one notification parsed from JSON. Every field is nullable and defaults to null, so any
 * key may be missing from the input.
 */
package dalritor.applink.component.notifications.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NotificationItemDO(
    val title: String? = null,
    val templateName: String? = null,
    val content: String? = null,
    val category: String? = null,
    val createdAt: String? = null,
    val read: Boolean? = null,
    val level: String? = null,
    val action: String? = null,
    val targetKind: String? = null,
    val targetId: String? = null,
    val id: String? = null,
    val metadata: NotificationMetaDataDO? = null
)
