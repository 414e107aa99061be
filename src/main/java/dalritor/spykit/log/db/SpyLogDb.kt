/*
 * Room database with a single DAO; SpyLogDb_Impl provides the implementation.
 */
package dalritor.spykit.log.db

import androidx.room.RoomDatabase
import app.injection3.SpyLogDao

abstract class SpyLogDb : RoomDatabase() {
    abstract fun spyLogDao(): SpyLogDao
}
