/*
 * Room implementation of GalleryPhotoDatabase over the single table GalleryPhotoEntity. It has no
 * auto-migrations and declares DateTimeConverter as required by PhotoDao. The DAO is built lazily
 * on the first request, and change tracking starts once onConnectionOpened receives a connection.
 */
package dalritor.applink.gallery.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.data.local.RoomSchemaDelegate
import app.gallery2.PhotoDao
import app.gallery2.GalleryPhotoDao
import converters.DateTimeConverter
import kotlin.reflect.KClass

@Suppress("unchecked_cast")
public class GalleryPhotoDatabase_Impl : GalleryPhotoDatabase() {
  @JvmField
  public val daoLazy: Lazy<Any?> = lazy { GalleryPhotoDao(this, 0) }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = LinkedHashMap<String, String>()
    val viewTables = LinkedHashMap<String, Set<String>>()
    // Observers are told about changes to GalleryPhotoEntity only, because no shadow tables or
    // views are registered.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "GalleryPhotoEntity")
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate = RoomSchemaDelegate(this, 3)

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
      val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
      map.put(PhotoDao::class, listOf(DateTimeConverter::class))
      return map
    }

  public override fun getPhotoDao(): PhotoDao = daoLazy.value as PhotoDao

  public override fun clearAllTables() {
    // Deletes every row of GalleryPhotoEntity, with foreign-key handling off.
    super.performClear(false, "GalleryPhotoEntity")
  }

  /** Called by the schema delegate when the database opens. */
  fun onConnectionOpened(connection: SQLiteConnection) {
    // Hands the opened connection to Room's invalidation tracker so that writes to
    // GalleryPhotoEntity reach its observers.
    internalInitInvalidationTracker(connection)
  }
}
