package dalritor.applink.gallery.db

import androidx.recyclerview.widget.M_2
import app.data.local.RoomSchemaDelegate
import app.display.DispatchingAction
import app.gallery.db.InvalidationTracker
import app.gallery2.GalleryPhotoDao
import converters.DateTimeConverter
import kotlin.reflect.KClass

@Suppress("unchecked_cast")
public class UnfilteredGallerySharedPhotoCacheDatabase_Impl :
    UnfilteredGallerySharedPhotoCacheDatabase() {
  /**
   * Built on first getUnfilteredSharedPhotoDao call and reused after. lazy() defaults to
   * synchronized, so racing first calls still create one DAO.
   */
  @JvmField
  public val daoLazy: Lazy<Any?> = lazy(DispatchingAction(this, 5))

  public override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>): List<Any> = ArrayList()

  public override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = LinkedHashMap<String, String>()
    val viewTables = LinkedHashMap<String, Set<String>>()
    // Only GalleryPhotoEntity is tracked, with no shadow or view tables.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "GalleryPhotoEntity")
  }

  public override fun createOpenHelperDelegate(): M_2 = RoomSchemaDelegate(this, 6, false)

  public override fun getRequiredSpecClasses(): Set<Class<out Any?>> = LinkedHashSet()

  public override fun getRequiredTypeConverters(): LinkedHashMap<KClass<out Any?>, List<KClass<out Any?>>> {
      val map = LinkedHashMap<KClass<out Any?>, List<KClass<out Any?>>>()
      // The converter is keyed by GalleryPhotoDao here, not by PhotoDao.
      map.put(GalleryPhotoDao::class, listOf(DateTimeConverter::class))
      return map
    }

  /**
   * Unchecked cast throws ClassCastException if the lazy yields another type.
   */
  public override fun getUnfilteredSharedPhotoDao(): GalleryPhotoDao = daoLazy.value as GalleryPhotoDao
}
