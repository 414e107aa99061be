/*
 * Moshi-mapped body holding a required, non-null array of topic strings.
 */
package dalritor.applink.notification.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NotificationTopicDO(val topics: Array<String>)
