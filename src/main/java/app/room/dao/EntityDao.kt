/*
 * Exposes the notifications table through Room: getAll wraps the row reader of MultiActionFunction
 * kind 0 in a Flow that runs again whenever that table changes, and deleteAll and markAsRead run
 * their blocks as writable transactions through performSuspending.
 */
package app.room.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.data.local.ConnectionAction
import app.notification.NotificationEntity
import app.pagerender.MappingFunction
import app.storage.StorageHelpers
import kotlinx.coroutines.flow.Flow

class EntityDao(val database: RoomDatabase) {

    val statementCache = StorageHelpers(5)
    /**
     * Kind 0 of MultiInsertAdapter binds NotificationEntity rows.
     */
    val adapter = MultiInsertAdapter(this, 0)

    /** Every stored notification, again each time the table changes. */
    @Suppress("UNCHECKED_CAST")
    fun getAll(): Flow<List<NotificationEntity>> =
        createFlow(database, false, arrayOf("notifications"), MultiActionFunction(0)) as Flow<List<NotificationEntity>>

    suspend fun deleteAll() {
        performSuspending(database, false, true, MappingFunction(29))
    }

    suspend fun markAsRead(id: String) {
        performSuspending(database, false, true, ConnectionAction(id, 2))
    }
}
