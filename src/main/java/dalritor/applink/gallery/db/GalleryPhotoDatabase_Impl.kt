package dalritor.applink.gallery.db

import androidx.recyclerview.widget.M_2
import app.data.local.RoomSchemaDelegate
import app.display.DispatchingAction
import app.gallery.db.InvalidationTracker
import app.gallery2.PhotoDao
import converters.DateTimeConverter
import kotlin.reflect.KClass

@Suppress("unchecked_cast")
public class GalleryPhotoDatabase_Impl : GalleryPhotoDatabase() {
  /**
   * Built on first getPhotoDao call and reused after. lazy() defaults to synchronized, so racing
   * first calls still create one DAO.
   */
  @JvmField
  public val daoLazy: Lazy<Any?> = lazy(DispatchingAction(this, 2))

  public override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>): List<Any> = ArrayList()

  public override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = LinkedHashMap<String, String>()
    val viewTables = LinkedHashMap<String, Set<String>>()
    // Only GalleryPhotoEntity is tracked, with no shadow or view tables.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "GalleryPhotoEntity")
  }

  public override fun createOpenHelperDelegate(): M_2 = RoomSchemaDelegate(this, 3)

  public override fun getRequiredSpecClasses(): Set<Class<out Any?>> = LinkedHashSet()

  public override fun getRequiredTypeConverters(): LinkedHashMap<KClass<out Any?>, List<KClass<out Any?>>> {
      val map = LinkedHashMap<KClass<out Any?>, List<KClass<out Any?>>>()
      // PhotoDao needs DateTimeConverter registered.
      map.put(PhotoDao::class, listOf(DateTimeConverter::class))
      return map
    }

  /**
   * Unchecked cast throws ClassCastException if the lazy yields another type.
   */
  public override fun getPhotoDao(): PhotoDao = daoLazy.value as PhotoDao
}
