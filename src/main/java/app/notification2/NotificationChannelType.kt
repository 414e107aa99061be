package app.notification2

import androidx.annotation.StringRes
import dalritor.applink.R

/**
 * The notification channels that push messages are shown on. A message's "tag" picks its channel.
 */
enum class NotificationChannelType(val tag: String, val channelId: String, @StringRes val nameResId: Int) {
    NEW_PHOTO("photo", "new_photo", R.string.notification_channel_new_photo),
    LIMIT("limit", "limit", R.string.notification_channel_limit)
}
