/*
 * Writes and reads log entries in a Room-backed SQLite table with hand-written statements. Inserts
 * bind each entity by column position through a shared insert adapter, and reads rebuild entities
 * row by row. Categories are stored as enum names in text, and dates pass through the database's
 * DateTimeConverter as longs. Every call runs through performBlocking, so the calling thread waits
 * for it.
 */
package app.injection3

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.logging.LogLevel
import converters.DateTimeConverter

class SpyLogDao(__db: RoomDatabase) {
    /**
     * Fetched from the database on first use, then reused by every bind and read.
     */
    internal val converters by lazy { __db.getTypeConverter(DateTimeConverter::class) }
    private val database: RoomDatabase = __db

    /**
     * INSERT OR ABORT makes a row whose uid already exists fail the statement instead of replacing
     * the stored row.
     */
    private val observer = object : EntityInsertAdapter<SpyLogItemEntity>() {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `SpyLogItemEntity` (`uid`,`priority`,`category`,`date`,`thread`,`message`) VALUES (?,?,?,?,?,?)"

        override fun bind(stmt: SQLiteStatement, entity: SpyLogItemEntity) {
            val message = entity.message
            val priority = entity.priority
            val category = entity.category
            val date = entity.date
            val thread = entity.thread
            val uid = entity.uid
            if (uid != null) stmt.bindLong(1, uid) else stmt.bindNull(1)
            stmt.bindLong(2, priority.toLong())
            // Stores the constant's name, and parseCategory must map the same strings back; a
            // constant missing here throws NoWhenBranchMatchedException on insert.
            val categoryName = when (category) {
                LogLevel.LIFECYCLE -> "LIFECYCLE"
                LogLevel.NETWORK -> "NETWORK"
                LogLevel.NOTIFICATION -> "NOTIFICATION"
                LogLevel.ESPRESSO -> "ESPRESSO"
                LogLevel.AD -> "AD"
                LogLevel.NONE -> "NONE"
                LogLevel.SCAN -> "SCAN"
                LogLevel.LOGIN -> "LOGIN"
                LogLevel.TOUCH -> "TOUCH"
                LogLevel.CUSTOM_TAGS -> "CUSTOM_TAGS"
                LogLevel.ANALYTICS -> "ANALYTICS"
                LogLevel.CLEANUP -> "CLEANUP"
                else -> throw NoWhenBranchMatchedException()
            }
            stmt.bindText(3, categoryName)
            // A null conversion result throws NullPointerException before the row is written.
            stmt.bindLong(4, converters.fromZonedDateTime(date)!!)
            stmt.bindText(5, thread)
            stmt.bindText(6, message)
        }
    }

    /**
     * All entities share one transaction, so an error on any of them rolls back the whole batch.
     */
    fun insertEntitiesProductifier(vararg entities: SpyLogItemEntity) {
        // Writable connection, wrapped in a transaction
        performBlocking(database, false, true) { connection ->
            observer.insert(connection, entities)
        }
    }

    /** Every stored entry, oldest first. */
    fun getAllLogs(): List<SpyLogItemEntity> =
        performBlocking(database, true, false) { connection ->
            connection.prepare("SELECT * FROM `SpyLogItemEntity` ORDER BY `uid`").use { stmt ->
                val uid = getColumnIndexOrThrow(stmt, "uid")
                // Indices are found by name once before the loop, so the column order of SELECT *
                // doesn't matter, and a missing column throws.
                val priority = getColumnIndexOrThrow(stmt, "priority")
                val category = getColumnIndexOrThrow(stmt, "category")
                val date = getColumnIndexOrThrow(stmt, "date")
                val thread = getColumnIndexOrThrow(stmt, "thread")
                val message = getColumnIndexOrThrow(stmt, "message")
                val result = mutableListOf<SpyLogItemEntity>()
                // Each step reads one row; a NULL uid becomes null, while a null date or an
                // unknown category text throws and ends the read.
                while (stmt.step()) {
                    result.add(
                        SpyLogItemEntity(
                            if (stmt.isNull(uid)) null else stmt.getLong(uid),
                            stmt.getLong(priority).toInt(),
                            parseCategory(stmt.getText(category)),
                            converters.toZonedDateTime(stmt.getLong(date))!!,
                            stmt.getText(thread),
                            stmt.getText(message)
                        )
                    )
                }
                result
            }
        }

    /**
     * Uses a read-only connection and returns 0 if the count query yields no row.
     */
    fun countLogs(): Int =
        performBlocking(database, true, false) { connection ->
            connection.prepare("SELECT COUNT(*) FROM `SpyLogItemEntity`").use { stmt ->
                if (stmt.step()) stmt.getLong(0).toInt() else 0
            }
        }

    companion object {
        /**
         * Matches the stored text exactly and case-sensitively: "NETWORK" gives LogLevel.NETWORK,
         * while "network" throws IllegalArgumentException naming the value.
         */
        fun parseCategory(value: String): LogLevel {
            return when (value) {
                "LIFECYCLE" -> LogLevel.LIFECYCLE
                "NETWORK" -> LogLevel.NETWORK
                "NOTIFICATION" -> LogLevel.NOTIFICATION
                "ESPRESSO" -> LogLevel.ESPRESSO
                "AD" -> LogLevel.AD
                "NONE" -> LogLevel.NONE
                "SCAN" -> LogLevel.SCAN
                "LOGIN" -> LogLevel.LOGIN
                "TOUCH" -> LogLevel.TOUCH
                "CUSTOM_TAGS" -> LogLevel.CUSTOM_TAGS
                "ANALYTICS" -> LogLevel.ANALYTICS
                "CLEANUP" -> LogLevel.CLEANUP
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }
    }
}
