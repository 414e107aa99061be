/*
 * Holds optional expiry timestamps, stored as strings, for a notification.
 */
package dalritor.applink.component.notifications.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NotificationMetaDataDO(
    val expireOn: String? = null,
    val promotionExpireOn: String? = null
)
