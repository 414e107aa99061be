package dalritor.applink.component.customtags.db

import androidx.recyclerview.widget.M_2
import kotlin.reflect.KClass
import app.gallery.db.InvalidationTracker
import app.data.local.RoomSchemaDelegate
import app.data.local.TagRepository

class CustomTagDatabase_Impl : CustomTagDatabase() {
  @JvmField
  val _customTagDao: Lazy<TagRepository> = lazy {
    CustomTagDao_Impl(this)
  }

  /**
   * Each call returns a fresh delegate bound to this database instance.
   */
  public override fun f(): M_2 {
    val _openDelegate: M_2 = RoomSchemaDelegate(this)
    return _openDelegate
  }

  /**
   * Tracks changes to the "custom_tags" table only; no shadow tables or views are mapped.
   */
  public override fun e(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "custom_tags")
  }

  /**
   * No auto-migrations are supplied, whatever specs are passed in.
   */
  public override fun d(autoMigrationSpecs: LinkedHashMap<*, *>): List<Any> = ArrayList()

  public override fun l(): Set<KClass<*>> = LinkedHashSet()

  /**
   * Registers the DAO type with an empty list, so it needs no type converters.
   */
  public override fun n(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(TagRepository::class, emptyList())
    return _typeConvertersMap
  }

  public override fun customTagDao(): TagRepository = _customTagDao.value
}
