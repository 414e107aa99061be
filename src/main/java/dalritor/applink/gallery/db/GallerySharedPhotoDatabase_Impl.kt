/*
 * Room implementation of GallerySharedPhotoDatabase: GalleryPhotoEntity is its one tracked and
 * cleared table, it has no auto-migrations, and DateTimeConverter is declared as required by
 * PhotoDao. getSharedPhotoDao builds a PhotoDaoImpl once and returns it cast to PhotoDao, and the
 * inherited photoDao reaches that same instance.
 */
package dalritor.applink.gallery.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.data.local.RoomSchemaDelegate
import app.gallery2.PhotoDao
import app.gallery2.PhotoDaoImpl
import converters.DateTimeConverter
import kotlin.reflect.KClass

@Suppress("unchecked_cast")
public class GallerySharedPhotoDatabase_Impl : GallerySharedPhotoDatabase() {
  @JvmField
  public val daoLazy: Lazy<Any?> = lazy { PhotoDaoImpl(this, 1) }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = LinkedHashMap<String, String>()
    val viewTables = LinkedHashMap<String, Set<String>>()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "GalleryPhotoEntity")
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate = RoomSchemaDelegate(this, 4, false)

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
      val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
      // Room matches this entry against the type converter instances supplied to the builder when
      // it sets the database up.
      map.put(PhotoDao::class, listOf(DateTimeConverter::class))
      return map
    }

  public override fun getSharedPhotoDao(): PhotoDao = daoLazy.value as PhotoDao

  public override fun clearAllTables() {
    // Empties GalleryPhotoEntity with foreign-key handling off.
    super.performClear(false, "GalleryPhotoEntity")
  }

  /** Called by the schema delegate when the database opens. */
  fun onConnectionOpened(connection: SQLiteConnection) {
    // Starts Room's change tracking on this connection; until this runs, writes do not reach
    // invalidation observers.
    internalInitInvalidationTracker(connection)
  }
}
