/*
 * Registers one notification channel per NotificationChannelType, named through the string
 * provider, all at default importance. The work is launched on GlobalScope from the constructor,
 * so construction returns before the channels exist and the coroutine is tied to no owner's
 * lifetime.
 */
package app.notification2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2

class NotificationChannelHelper(context: Context, private val stringProvider: StringProvider) {
    private val notificationManager = NotificationManagerCompat.from(context)
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)
    init {
        logger.debug("NotificationChannelHelper init OS Build:${Build.VERSION.SDK_INT} ")
        // Creating a channel whose id already exists does not add a second one, so building this
        // helper again only repeats registration.
        GlobalScope.launch {
            NotificationChannelType.entries.forEach { type ->
                val name = stringProvider.getString2(type.nameResId)
                logger.debug("NotificationChannelHelper creating channel:$type name:'$name'")
                val notificationChannel = NotificationChannel(type.channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }
}
