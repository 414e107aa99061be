/*
 * Checks LocalCacheDao on an in-memory Room database that uses DateTimeConverter for its time
 * columns and allows main-thread queries. This lets each DAO call run directly on the test thread.
 */
package app.cache.local

import androidx.room.Room
import clock.TimeProvider
import converters.DateTimeConverter
import dalritor.applink.base.network.cache.LocalCacheDb
import java.time.ZoneId
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalCacheDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LocalCacheDb::class.java)
        .addTypeConverter(DateTimeConverter(TimeProvider())).allowMainThreadQueries().build()
    private val dao = db.localCacheDao()
    private val time = ZonedDateTime.of(2024, 5, 1, 10, 0, 0, 0, ZoneId.systemDefault())

    /**
     * Closes the database after each test, since every test instance builds its own.
     */
    @After
    fun close() = db.close()

    @Test
    fun aResponseIsStoredOnlyWhenItsJsonChanged() {
        assertTrue(dao.insertIfChanged(LocalCacheEntity("u1", time, time, "{}", false)))
        // When the same JSON arrives a day later, insertIfChanged returns false and leaves the row
        // as it was, so updatedOn keeps the first time. Times are compared as instants, because
        // only the moment must survive the converter.
        assertFalse(dao.insertIfChanged(LocalCacheEntity("u1", time.plusDays(1), time.plusDays(1), "{}", false)))
        assertEquals(time.toInstant(), dao.getEntity("u1")!!.updatedOn.toInstant())

        // New JSON is written as a whole row, including the obsolete flag and the later query
        // time.
        assertTrue(dao.insertIfChanged(LocalCacheEntity("u1", time.plusDays(2), time.plusDays(2), "{\"a\":1}", true)))
        val stored = dao.getEntity("u1")!!
        assertEquals("{\"a\":1}", stored.json)
        assertTrue(stored.obsolete)
        assertEquals(time.plusDays(2).toInstant(), stored.lastQueried.toInstant())
    }

    @Test
    fun aDeletedResponseIsGone() {
        dao.insert(LocalCacheEntity("u2", time, time, "[]", false))
        dao.deleteByUrl("u2")
        assertNull(dao.getEntity("u2"))
    }
}
