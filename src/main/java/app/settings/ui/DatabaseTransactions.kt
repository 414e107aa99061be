package app.settings.ui

import androidx.room.RoomDatabase
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/**
 * The database calls of the hand-written DAOs, in the argument orders that they use, handed on to
 * Room's own connection helpers.
 */
object DatabaseTransactions {

    /** Runs [block] on a connection of [db], blocking the caller. */
    @JvmStatic
    fun <R> runInTransaction(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> R
    ): R = performBlocking(db, isReadOnly, inTransaction, block)

    /** Runs [block] on a connection of [db], suspending the caller. */
    @JvmStatic
    suspend fun <R> runInTransactionSuspend(
        block: (SQLiteConnection) -> R,
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean
    ): R = performSuspending(db, isReadOnly, inTransaction, block)

    @JvmStatic
    suspend fun <R> performSuspending(
        block: (SQLiteConnection) -> R,
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean
    ): R = performSuspending(db, isReadOnly, inTransaction, block)

    /** Before a migration: drops the sync triggers of the full-text tables, as Room does. */
    @JvmStatic
    fun prepareConnection(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)
}
