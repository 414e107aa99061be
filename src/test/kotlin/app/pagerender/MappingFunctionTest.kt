/*
 * Checks MappingFunction on a bare custom_tags table. As the assertions show, with 2 it reads
 * every tag ordered by name, and with 3 it deletes them all.
 */
package app.pagerender

import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import app.data.local.CustomTagEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MappingFunctionTest {
    @Test
    fun storedCustomTagsAreReadInNameOrderAndAllDeleted() {
        val connection = AndroidSQLiteDriver().open(":memory:")
        connection.execSQL("CREATE TABLE custom_tags (id TEXT NOT NULL PRIMARY KEY, name TEXT)")
        // Rows go in out of name order, one of them with a NULL name.
        connection.execSQL("INSERT INTO custom_tags VALUES ('2', 'fox'), ('1', 'deer'), ('3', NULL)")

        @Suppress("UNCHECKED_CAST")
        val tags = MappingFunction(2)(connection) as List<CustomTagEntity>
        // The NULL name sorts first, since SQLite orders NULL before any text in ascending order.
        assertEquals(listOf("3" to null, "1" to "deer", "2" to "fox"), tags.map { it.id to it.name })

        MappingFunction(3)(connection)
        assertTrue((MappingFunction(2)(connection) as List<*>).isEmpty())
        connection.close()
    }
}
