/*
 * Moshi-mapped body whose topics array may be null or absent entirely.
 */
package dalritor.applink.notification.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NotificationTopicsDO(val topics: Array<String>?)
