package extras

/**
 * Implementation of [CreationExtras] that allows for adding extras after construction.
 *
 * This class allows creating a [MutableCreationExtras] instance with initial values from another
 * [CreationExtras] object and then populating additional data beyond what was provided.
 *
 * @param initialExtras Optional initial set of extras to copy into the new instance.
 */
public class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {
  init {
    // Allows us to copy initial extras directly into the backing map used by the superclass.
    map.putAll(initialExtras.map)
  }

  override operator fun <T> get(key: Key<T>): T? {
    // The cast relies on each value having been stored under a Key with the same T.
    @Suppress("UNCHECKED_CAST")
    return map[key] as T?
  }

  /**
   * Storing null keeps the key in the map; get then returns null, just as for a missing key.
   */
  public operator fun <T> set(key: Key<T>, t: T?) {
    map[key] = t
  }
}
