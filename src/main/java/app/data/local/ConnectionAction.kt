/*
 * Performs one fixed action picked by type on the object handed to invoke, with value as its only
 * argument. The action is one of three kinds: a SQLite statement that deletes, looks up or updates
 * rows keyed by value, a Compose semantics property set from value, or a styled TextView built
 * from value as HTML. Each SQL branch closes its statement in finally, even when binding or
 * stepping throws. Only types 1 and 4 return something other than Unit.
 */
package app.data.local

import android.content.Context
import android.text.Html
import android.widget.TextView
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.traversalIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

// Runs the database statement or semantics update selected by type, using value as its argument.
class ConnectionAction(val value: String, val type: Int) :
    Function1<Any?, Any?> {
    /** The view factory form: builds the message's text view (type 4). */
    constructor(value: String) : this(value, 4)

    /**
     * The expected type of p1 depends on type: SQLiteConnection for SQL statements,
     * SemanticsPropertyReceiver for semantics updates, and Context for type 4. A mismatch throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        // Types 3 and 8 set the same properties, as do types 5 and 6, and types 10 through 13 run
        // the same delete, so changing one of these branches leaves its twins unchanged.
        when (type) {
            0 -> {
                p1 as SQLiteConnection
                // Deletes the custom_tags row whose id equals value; when no row matches, the
                // statement changes nothing and no error is raised.
                val statement = p1.prepare("DELETE FROM custom_tags WHERE id = ?")
                try {
                    statement.bindText(1, value)
                    statement.step()
                } finally {
                    // Closing in finally releases the prepared statement even when bindText or
                    // step throws, and the exception still reaches the caller.
                    statement.close()
                }
            }

            1 -> {
                p1 as SQLiteConnection
                val statement = p1.prepare("SELECT * FROM custom_tags WHERE id = ?")

                var entity: CustomTagEntity? = null
                try {
                    statement.bindText(1, value)
                    // getColumnIndexOrThrow throws if the result lacks the column, so a table
                    // without id or name fails here before any row is read.
                    val idIndex =
                        getColumnIndexOrThrow(statement, "id")
                    val nameIndex =
                        getColumnIndexOrThrow(statement, "name")
                    // Only the first row is read; step returns false when nothing matches, which
                    // leaves entity null, and that null is what getCustomTag returns.
                    if (statement.step()) {
                        val id = statement.getText(idIndex)
                        var name: String? = null
                        // A NULL name column stays null rather than becoming a string, which
                        // matches the NULL that TagInsertAdapter binds for a missing name.
                        if (!statement.isNull(nameIndex)) {
                            name = statement.getText(nameIndex)
                        }

                        entity = CustomTagEntity(id, name)
                    }
                } finally {
                    statement.close()
                }

                return entity
            }

            2 -> {
                p1 as SQLiteConnection
                val statement = p1.prepare("UPDATE notifications SET read = ? WHERE id = ?")

                try {
                    // The read column is written as the integer 1 for the notification whose id is
                    // value.
                    statement.bindLong(1, 1L)
                    statement.bindText(2, value)
                    statement.step()
                } finally {
                    statement.close()
                }
            }

            3 -> {
                p1 as SemanticsPropertyReceiver
                p1.contentDescription = value
                p1.role = Role.Image
            }

            4 -> {
                p1 as Context
                return TextView(p1)
                    .apply {
                        // style resource for the message text
                        setTextAppearance(2132017467)
                        // The regex tries \r\n before \n, so a CRLF break becomes one <br/> with
                        // no stray carriage return; for example "a\r\nb\nc" becomes
                        // "a<br/>b<br/>c". Without this step fromHtml would fold the line breaks
                        // into spaces. Flag 0 selects the legacy parsing mode.
                        text = Html.fromHtml(value.replace("(\r\n|\n)".toRegex(), "<br/>"), 0)
                    }
            }

            5 -> {
                p1 as SemanticsPropertyReceiver
                p1.contentDescription = value
            }

            6 -> {
                p1 as SemanticsPropertyReceiver
                p1.contentDescription = value
            }

            7 -> {
                p1 as SemanticsPropertyReceiver
                p1.testTag = value
            }

            8 -> {
                p1 as SemanticsPropertyReceiver
                p1.contentDescription = value
                p1.role = Role.Image
            }

            9 -> {
                p1 as SemanticsPropertyReceiver
                p1.testTag = value
                p1.traversalIndex = 0.0f
            }

            10 -> {
                p1 as SQLiteConnection
                val statement = p1.prepare("DELETE FROM GalleryPhotoEntity WHERE photoId  = ?")

                try {
                    statement.bindText(1, value)
                    statement.step()
                } finally {
                    statement.close()
                }
            }

            11 -> {
                p1 as SQLiteConnection
                val statement = p1.prepare("DELETE FROM GalleryPhotoEntity WHERE photoId  = ?")

                try {
                    statement.bindText(1, value)
                    statement.step()
                } finally {
                    statement.close()
                }
            }

            12 -> {
                p1 as SQLiteConnection
                val statement = p1.prepare("DELETE FROM GalleryPhotoEntity WHERE photoId  = ?")

                try {
                    statement.bindText(1, value)
                    statement.step()
                } finally {
                    statement.close()
                }
            }

            13 -> {
                p1 as SQLiteConnection
                val statement = p1.prepare("DELETE FROM GalleryPhotoEntity WHERE photoId  = ?")

                try {
                    statement.bindText(1, value)
                    statement.step()
                } finally {
                    statement.close()
                }
            }

            14 -> {
                p1 as SemanticsPropertyReceiver
                // Assertive makes accessibility services announce changes to this node at once,
                // interrupting speech already in progress.
                p1.liveRegion = LiveRegionMode.Assertive
                p1.testTag = value
            }

            15 -> {
                p1 as SemanticsPropertyReceiver
                p1.stateDescription = value
            }

            else -> {
                // Any type not listed, including negatives and values above 15, lands here and
                // deletes the cached rows whose url equals value.
                p1 as SQLiteConnection
                val statement = p1.prepare("DELETE FROM LocalCacheEntity WHERE url == ?")

                try {
                    statement.bindText(1, value)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
        // Every branch that does not return earlier yields Unit, so callers of the write and
        // semantics types get Unit back.
        return Unit
    }
}
