package dalritor.applink.component.notifications.db

import androidx.room.RoomDatabase
import dao.NotificationDao

/**
 * Notification database
 */
abstract class NotificationDatabase : RoomDatabase() {
    /**
     * Room supplies the implementation, NotificationDatabase_Impl, which creates the DAO lazily.
     */
    abstract fun notificationDao(): NotificationDao
}
