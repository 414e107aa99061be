/*
 * Room database implementation for the local cache. It creates a single LocalCacheDao bound to
 * this database when first needed, and hands schema setup on open to LocalCacheOpenDelegate. Its
 * invalidation tracker watches the LocalCacheEntity table. No auto-migrations are declared, and
 * DateTimeConverter is registered as the type converter the DAO needs.
 */
package dalritor.applink.base.network.cache

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.cache.local.LocalCacheDao
import converters.DateTimeConverter
import delegates.LocalCacheOpenDelegate
import kotlin.reflect.KClass

@Suppress("ClassName", "RemoveRedundantQualifierName")
class LocalCacheDb_Impl : LocalCacheDb() {
  /**
   * Built on the first localCacheDao call and reused afterwards, so every caller shares one DAO.
   */
  private val _localCacheDao by lazy { LocalCacheDao(this) }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return mutableListOf()
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, Set<String>>()
    // With no shadow tables or views mapped, only changes to LocalCacheEntity reach observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalCacheEntity")
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    return LocalCacheOpenDelegate(this)
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    return mutableSetOf()
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(LocalCacheDao::class, listOf(DateTimeConverter::class))
    return _typeConvertersMap
  }

  override fun clearAllTables() {
    super.performClear(false, "LocalCacheEntity")
  }

  /** Called by the schema delegate when the database opens. */
  fun onConnectionOpened(connection: SQLiteConnection) {
    // Starts change tracking on the newly opened connection.
    internalInitInvalidationTracker(connection)
  }

  override fun localCacheDao(): LocalCacheDao = _localCacheDao
}
