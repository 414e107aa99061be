package dalritor.applink.base.network.cache

import androidx.recyclerview.widget.DatabaseOpenDelegate
import app.cache.local.LocalCacheDao
import cache.LocalCacheDao_Impl
import converters.DateTimeConverter
import database.TableChangeTracker
import delegates.LocalCacheOpenDelegate
import kotlin.reflect.KClass

@Suppress("ClassName", "RemoveRedundantQualifierName")
class LocalCacheDb_Impl : LocalCacheDb() {
  /**
   * Lazy, so one DAO is created on first use and reused after.
   */
  private val _localCacheDao by lazy { LocalCacheDao_Impl(this) }

  /**
   * No auto migrations are declared for this database.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<*>, Any>): List<Any> {
    return mutableListOf()
  }

  override fun createInvalidationTracker(): TableChangeTracker {
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, Set<String>>()
    // Only LocalCacheEntity is tracked for changes; there are no shadow tables or views.
    return TableChangeTracker(this, _shadowTablesMap, _viewTables, "LocalCacheEntity")
  }

  override fun createOpenDelegate(): DatabaseOpenDelegate {
    return LocalCacheOpenDelegate(this)
  }

  override fun getRequiredAutoMigrationSpecs(): Set<KClass<*>> {
    return mutableSetOf()
  }

  override fun getRequiredTypeConverters(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // Queries in LocalCacheDao need DateTimeConverter registered to map date-time columns.
    _typeConvertersMap.put(LocalCacheDao::class, listOf(DateTimeConverter::class))
    return _typeConvertersMap
  }

  override fun localCacheDao(): LocalCacheDao = _localCacheDao
}
