/*
 * Moshi-mapped registration body with a registration id, platform type and app type; the last two
 * default when omitted.
 */
package dalritor.applink.notification.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NotificationRegistrationDO(
    val registrationId: String,
    /**
     * Platform type
     */
    val type: String = "android",
    val appType: String = "nativeApp",
)
