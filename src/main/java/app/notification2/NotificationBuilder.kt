/*
 * Turns a push message's data map into a platform Notification. buildNotification normalizes title
 * and body, loads up to two images through loadBitmap, picks a channel by tag, and attaches a tap
 * intent built by createDeepLinkIntent from the navigation director's intent. The images decide
 * the style: any bitmap gives a big-picture layout, and none gives expandable text. Both loading
 * and building suspend, so they must run inside a coroutine.
 */
package app.notification2

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat

import coil.request.ImageRequest
import coil.request.SuccessResult

import app.exitreason.ApplicationNavigationDirector
import app.logging.LogLevel
import app.logging.Logger2
import coil.ImageLoader
import dalritor.applink.R

class NotificationBuilder(private val context: Context, private val notificationNavigationDelegate: ApplicationNavigationDirector) {
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    /**
     * Wraps the director's intent with its parent activities so Back works after a tap; request
     * code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent slot and replaces
     * the previous extras.
     */
    fun createDeepLinkIntent(notificationId: String, link: String?): PendingIntent {
        val intent = notificationNavigationDelegate.onNotificationClicked(notificationId)
        return TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(intent)
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }.also {
            if (link != null) DeepLinkBuilder(intent).deepLinkTo(link)
        }
    }

    /**
     * Turning off hardware bitmaps keeps the result a software bitmap that a notification can
     * carry; a null url or a failed load reaches the else branch and yields null.
     */
    suspend fun loadBitmap(url: String?): Bitmap? {
        val imageLoader = ImageLoader.Builder(context).build()
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .build()

        val result = (imageLoader.execute(request))
        return when (result) {
            is SuccessResult -> (result.drawable as BitmapDrawable).bitmap
            else -> {
                logger.error("NotificationBuilder Failed to decode bitmap")
                null
            }
        }
    }

    suspend fun buildNotification(data: Map<String, String>, notificationId: String): Notification? {
        logger.debug("NotificationBuilder messageToNotification data:$data")
        val rawData = data["title"].orEmpty() to data["body"].orEmpty()
        // Without a body nothing is shown; without a title the body becomes the title.
        val (title, message) = when {
            // For example, title "" and body "Hi" give title "Hi" and message "", while an empty
            // body empties both, so the title check below returns null.
            rawData.second.isEmpty() -> ("" to "")
            rawData.first.isEmpty() -> rawData.second to ""
            else -> rawData
        }
        val thumbnail = loadBitmap(data["thumbnailPictureURL"])
        val bigPicture = loadBitmap(data["bigPictureURL"])
        // No deep link target is taken from the message data.
        val link: String? = null
        val tag = data["tag"].orEmpty()
        // A tag that matches no channel type's tag falls back to NEW_PHOTO.
        val channelType: NotificationChannelType = NotificationChannelType.entries.firstOrNull { it.tag == tag }
            ?: NotificationChannelType.NEW_PHOTO

        if (title.isEmpty()) return null

        val intent = createDeepLinkIntent(notificationId, link)

        val builder = NotificationCompat.Builder(context, channelType.channelId)
            .setSmallIcon(R.drawable.android_notification_icon_default)
            .setContentTitle(title)
            .apply {
                if (message.isNotEmpty()) setContentText(title)
            }
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(intent)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        // The large icon prefers the thumbnail and the expanded picture prefers bigPicture, each
        // falling back to the other; bigLargeIcon(null) hides the large icon while expanded, and
        // without images BigTextStyle shows the full message.
        return when {
            thumbnail != null || bigPicture != null -> {
                builder.setLargeIcon(thumbnail ?: bigPicture)
                    .setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(bigPicture ?: thumbnail)
                            .bigLargeIcon(null as Bitmap?)
                    )
            }
            else -> {
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
            }
        }.build()
    }

}
