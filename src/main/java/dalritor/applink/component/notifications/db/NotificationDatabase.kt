/*
 * Abstract Room database that exposes one EntityDao; NotificationDatabase_Impl supplies its setup.
 */
package dalritor.applink.component.notifications.db

import androidx.room.RoomDatabase
import app.room.dao.EntityDao

/**
 * Notification database
 */
abstract class NotificationDatabase : RoomDatabase() {
    abstract fun notificationDao(): EntityDao
}
