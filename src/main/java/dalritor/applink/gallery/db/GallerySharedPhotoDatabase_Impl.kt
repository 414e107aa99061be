package dalritor.applink.gallery.db

import androidx.recyclerview.widget.M_2
import app.data.local.RoomSchemaDelegate
import app.display.DispatchingAction
import app.gallery.db.InvalidationTracker
import app.gallery2.PhotoDao
import converters.DateTimeConverter
import kotlin.reflect.KClass

@Suppress("unchecked_cast")
public class GallerySharedPhotoDatabase_Impl : GallerySharedPhotoDatabase() {
  /**
   * Built on first getSharedPhotoDao call and reused after. The DispatchingAction argument differs
   * from the other three database classes.
   */
  @JvmField
  public val daoLazy: Lazy<Any?> = lazy(DispatchingAction(this, 3))

  public override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>): List<Any> = ArrayList()

  public override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = LinkedHashMap<String, String>()
    val viewTables = LinkedHashMap<String, Set<String>>()
    // This tracks the same GalleryPhotoEntity table name, with no shadow or view tables.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "GalleryPhotoEntity")
  }

  public override fun createOpenHelperDelegate(): M_2 = RoomSchemaDelegate(this, 4, false)

  public override fun getRequiredSpecClasses(): Set<Class<out Any?>> = LinkedHashSet()

  public override fun getRequiredTypeConverters(): LinkedHashMap<KClass<out Any?>, List<KClass<out Any?>>> {
      val map = LinkedHashMap<KClass<out Any?>, List<KClass<out Any?>>>()
      // DateTimeConverter must stay registered for PhotoDao.
      map.put(PhotoDao::class, listOf(DateTimeConverter::class))
      return map
    }

  /**
   * Unchecked cast throws ClassCastException if the lazy yields another type.
   */
  public override fun getSharedPhotoDao(): PhotoDao = daoLazy.value as PhotoDao
}
