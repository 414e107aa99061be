/*
 * Supplies Room's concrete database for the custom_tags table. It builds the open delegate, an
 * invalidation tracker for that one table, and a TagRepository DAO that is created lazily.
 * onConnectionOpened has to run when a connection opens so the tracker is set up on it. No
 * auto-migrations or type converters are declared.
 */
package dalritor.applink.component.customtags.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import app.data.local.RoomSchemaDelegate
import app.data.local.TagRepository

class CustomTagDatabase_Impl : CustomTagDatabase() {
  @JvmField
  val _customTagDao: Lazy<TagRepository> = lazy {
    TagRepository(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = RoomSchemaDelegate(this)
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only custom_tags is tracked, with no shadow or view tables, so observers hear only of
    // changes to that table.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "custom_tags")
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // TagRepository is listed with an empty list of required converter classes.
    _typeConvertersMap.put(TagRepository::class, emptyList())
    return _typeConvertersMap
  }

  public override fun clearAllTables() {
    // Empties custom_tags. The false flag tells Room there are no foreign keys to suspend during
    // the clear.
    super.performClear(false, "custom_tags")
  }

  /** Called by the schema delegate when the database opens. */
  fun onConnectionOpened(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  public override fun customTagDao(): TagRepository = _customTagDao.value
}
