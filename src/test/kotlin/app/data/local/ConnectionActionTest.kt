/*
 * Stores custom tags with TagInsertAdapter in an in-memory SQLite database and checks
 * ConnectionAction. As the assertions show, with 1 it reads a tag by id and with 0 it deletes it.
 */
package app.data.local

import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectionActionTest {
    @Test
    fun customTagsAreStoredReadByIdAndDeleted() {
        // ":memory:" gives a fresh database owned by this connection only, which the finally block
        // closes.
        val connection = AndroidSQLiteDriver().open(":memory:")
        try {
            connection.execSQL("CREATE TABLE `custom_tags` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))")
            val adapter = TagInsertAdapter()
            // Row t2 keeps a null name, so a nullable name column is covered by the reads below.
            adapter.insert(connection, listOf(CustomTagEntity("t1", "Buck"), CustomTagEntity("t2", null)))
            // OR REPLACE: a second insert under the same id replaces the name.
            adapter.insert(connection, CustomTagEntity("t1", "Doe"))

            assertEquals(CustomTagEntity("t1", "Doe"), ConnectionAction("t1", 1).invoke(connection))
            assertEquals(CustomTagEntity("t2", null), ConnectionAction("t2", 1).invoke(connection))

            ConnectionAction("t1", 0).invoke(connection)
            assertNull(ConnectionAction("t1", 1).invoke(connection))
            // Only the row with the given id goes, and t2 is still there.
            assertEquals(CustomTagEntity("t2", null), ConnectionAction("t2", 1).invoke(connection))
        } finally {
            connection.close()
        }
    }
}
