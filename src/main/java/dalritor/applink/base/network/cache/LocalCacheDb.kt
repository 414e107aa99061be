/*
 * Room database declaration that exposes one DAO for the local cache.
 */
package dalritor.applink.base.network.cache

import app.cache.local.LocalCacheDao
import androidx.room.RoomDatabase

abstract class LocalCacheDb : RoomDatabase() {
    abstract fun localCacheDao(): LocalCacheDao
}
