/*
 * Persists cached JSON responses in the LocalCacheEntity table through Room, keyed by URL, with
 * blocking reads and writes plus a Flow that watches one URL. Every write runs through
 * performBlocking inside a transaction. Single-row reads from getEntity and observeByUrl share the
 * QueryEntityByUrl function object, which reads timestamps back through this DAO's converter.
 * insertIfChanged reads the row first and inserts only when the JSON differs.
 */
package app.cache.local

import androidx.room.coroutines.createFlow
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import converters.DateTimeConverter
import kotlinx.coroutines.flow.Flow
import java.time.ZonedDateTime

public class LocalCacheDao(
  __db: RoomDatabase,
) {
  /**
   * The converter is fetched from the database only on first use. Both the insert adapter and
   * QueryEntityByUrl read it through converter.
   */
  private val lazyConverter: Lazy<DateTimeConverter> =
      lazy { __db.getTypeConverter(DateTimeConverter::class) }

  internal val converter: DateTimeConverter by lazyConverter

  private val database: RoomDatabase = __db

  private val __insertAdapterOfLocalCacheEntity: EntityInsertAdapter<LocalCacheEntity> =
      object : EntityInsertAdapter<LocalCacheEntity>() {
    // OR REPLACE makes a second insert for an existing url overwrite that row, since url is the
    // primary key.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `LocalCacheEntity` (`url`,`lastQueried`,`updatedOn`,`json`,`obsolete`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: LocalCacheEntity) {
      statement.bindText(1, entity.url)
      // A null from the converter is stored as SQL NULL, and QueryEntityByUrl throws when it reads
      // such a value back.
      val _tmpLastQueried: Long? = converter.fromZonedDateTime(entity.lastQueried)
      if (_tmpLastQueried == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpLastQueried)
      }
      val _tmpUpdatedOn: Long? = converter.fromZonedDateTime(entity.updatedOn)
      if (_tmpUpdatedOn == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpUpdatedOn)
      }
      statement.bindText(4, entity.json)
      // The flag is stored as 1 or 0, and QueryEntityByUrl treats any nonzero value as true.
      val _tmp: Int = if (entity.obsolete) 1 else 0
      statement.bindLong(5, _tmp.toLong())
    }
  }

  /**
   * Runs read-only and outside a transaction, and returns null when no row has this url.
   */
  public fun getEntity(url: String): LocalCacheEntity? =
      performBlocking(database, true, false, QueryEntityByUrl(url, this))

  /** [getEntity] under the name that the weather collectors call. */
  public fun get(url: String): LocalCacheEntity? = getEntity(url)

  /**
   * Room reruns the query and emits again whenever LocalCacheEntity changes, emitting null while
   * no row matches.
   */
  public fun observeByUrl(url: String): Flow<LocalCacheEntity?> =
      createFlow(database, false, arrayOf("LocalCacheEntity"), QueryEntityByUrl(url, this))

  public fun deleteByUrl(url: String) {
    performBlocking(database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM LocalCacheEntity WHERE url = ?")
      try {
        _stmt.bindText(1, url)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /** Moves only the entry's lastQueried time; its data and updatedOn stay. */
  public fun updateLastQueried(url: String, lastQueried: ZonedDateTime) {
    performBlocking(database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE LocalCacheEntity SET lastQueried = ? WHERE url = ?")
      try {
        val _tmp: Long? = converter.fromZonedDateTime(lastQueried)
        if (_tmp == null) _stmt.bindNull(1) else _stmt.bindLong(1, _tmp)
        _stmt.bindText(2, url)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /** Deletes every cached entry (at logout). */
  public fun clear() {
    performBlocking(database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM LocalCacheEntity")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public fun insert(entity: LocalCacheEntity) {
    performBlocking(database, false, true) { _connection ->
      __insertAdapterOfLocalCacheEntity.insert(_connection, entity)
    }
  }

  // Its callers name it updateIfChanged.
  public fun updateIfChanged(entity: LocalCacheEntity): Boolean = insertIfChanged(entity)

  // Stores the entity only when its JSON differs from the cached one; returns whether it was stored.
  public fun insertIfChanged(entity: LocalCacheEntity): Boolean {
    // Example: with no cached row, existing is null, so null == json is false and the entity is
    // inserted and true is returned. With equal JSON the write is skipped, so the stored
    // lastQueried and updatedOn stay as they were.
    val existing: LocalCacheEntity? = getEntity(entity.url)
    val unchanged: Boolean = existing?.json == entity.json
    val changed: Boolean = !unchanged
    if (!unchanged) {
      insert(entity)
    }
    return changed
  }
}
