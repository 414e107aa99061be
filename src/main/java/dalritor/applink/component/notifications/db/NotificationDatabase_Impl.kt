/*
 * Concrete Room database: RoomSchemaDelegate handles opening and schema, change tracking covers
 * only the "notifications" table, and the DAO is built lazily. No auto-migrations or migration
 * specs are declared. When the schema delegate opens a connection, onConnectionOpened starts the
 * invalidation tracker on it.
 */
package dalritor.applink.component.notifications.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.room.dao.EntityDao
import app.data.local.RoomSchemaDelegate
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

class NotificationDatabase_Impl : NotificationDatabase() {
  /**
   * Kotlin's default synchronized lazy gives one EntityDao per database instance, created on the
   * first notificationDao() call, even when several threads call it at once.
   */
  private val _notificationDao: Lazy<EntityDao> = lazy {
    EntityDao(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    return RoomSchemaDelegate(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap()
    val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap()
    // The shadow-table and view maps are empty, so change tracking covers only "notifications";
    // writes to any other table trigger no invalidation.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "notifications")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // EntityDao is registered with no required type converters.
    _typeConvertersMap.put(EntityDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: LinkedHashSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
    // An empty set means the builder does not have to supply any AutoMigrationSpec instance.
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Returns an empty list, so the specs passed in are never used.
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override fun clearAllTables() {
    // false is the foreign-key flag for performClear; only the "notifications" table is emptied.
    super.performClear(false, "notifications")
  }

  public override fun notificationDao(): EntityDao = _notificationDao.value

  /** Called by the schema delegate when the database opens. */
  fun onConnectionOpened(connection: SQLiteConnection) {
    // Binds the invalidation tracker to the newly opened connection so that later changes to
    // "notifications" can reach observers.
    internalInitInvalidationTracker(connection)
  }
}
