/*
 * Implements a single Function1 whose behaviour depends on kind: kind 0 reads every notification
 * row from a SQLiteConnection into NotificationEntity objects, and it is the query block that
 * EntityDao.getAll hands to Room's createFlow. The other kinds cast their argument and return
 * Unit, a constant, a Boolean comparison or a computed Float. The secondary constructor ignores
 * its owner and keeps only kind.
 */
package app.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.model.CameraIds
import app.notification.NotificationEntity
import flags.DebugFlags
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.layout.Placeable

// One Function1 type whose behaviour is chosen by [kind].
class MultiActionFunction(val kind: Int) : Function1<Any?, Any?> {

    constructor(owner: Any?, kind: Int) : this(kind)

    /**
     * Each branch casts value to the type it expects, so a mismatched argument throws
     * ClassCastException. Any other kind falls to the last branch, which expects a Throwable.
     * (The kinds that only library internals used, which the libraries now run themselves, are
     * not kept.)
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> { // Reads every row of the notifications table
            val connection = value as SQLiteConnection
            // The statement is closed in finally, so it is released whether reading succeeds or a
            // column lookup throws.
            val statement = connection.prepare("SELECT * FROM notifications")
            try {
                // Column positions are looked up by name once before stepping, so the table's
                // column order does not matter, and a missing column throws before any row is
                // read.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val titleIndex = getColumnIndexOrThrow(statement, "title")
                val contentIndex = getColumnIndexOrThrow(statement, "content")
                val categoryIndex = getColumnIndexOrThrow(statement, "category")
                val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
                val readIndex = getColumnIndexOrThrow(statement, "read")
                val levelIndex = getColumnIndexOrThrow(statement, "level")
                val iconIndex = getColumnIndexOrThrow(statement, "icon")
                val targetKindIndex = getColumnIndexOrThrow(statement, "targetKind")
                val targetIdIndex = getColumnIndexOrThrow(statement, "targetId")
                val result = mutableListOf<NotificationEntity>()
                // step returns false once the rows run out, so an empty table yields an empty list
                // rather than null.
                while (statement.step()) {
                    // Nullable columns are checked with isNull before getText, and targetId text
                    // is rebuilt with CameraIds.fromString; read is true for any nonzero integer,
                    // so a stored 2 also reads back as true.
                    result += NotificationEntity(
                        id = statement.getText(idIndex),
                        title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex),
                        content = if (statement.isNull(contentIndex)) null else statement.getText(contentIndex),
                        category = if (statement.isNull(categoryIndex)) null else statement.getText(categoryIndex),
                        createdAt = if (statement.isNull(createdAtIndex)) null else statement.getText(createdAtIndex),
                        read = statement.getLong(readIndex).toInt() != 0,
                        level = if (statement.isNull(levelIndex)) null else statement.getText(levelIndex),
                        icon = if (statement.isNull(iconIndex)) null else statement.getText(iconIndex),
                        targetKind = if (statement.isNull(targetKindIndex)) null else statement.getText(targetKindIndex),
                        targetId = if (statement.isNull(targetIdIndex)) null else statement.getText(targetIdIndex).let { CameraIds.fromString(it) },
                    )
                }
                result
            } finally {
                statement.close()
            }
        }

        2 -> {
            (value as Placeable.PlacementScope)
            Unit
        }

        3 -> {
            (value as Long)
            Unit
        }

        // Kinds 10, 11 and 12 behave the same: true for every sheet state except HalfExpanded.
        10 -> {
            (value as ModalBottomSheetValue) != ModalBottomSheetValue.HalfExpanded
        }

        11 -> {
            (value as ModalBottomSheetValue) != ModalBottomSheetValue.HalfExpanded
        }

        12 -> {
            (value as ModalBottomSheetValue) != ModalBottomSheetValue.HalfExpanded
        }

        // Halves its Float, so 3.0 gives 1.5.
        13 -> {
            (value as Float) / 2f
        }

        // Returns NaN whatever the Int.
        15 -> {
            (value as Int).javaClass
            Float.NaN
        }

        16 -> {
            true
        }

        20 -> {
            (value as Long)
            Unit
        }

        22 -> {
            (value as Float)
            Unit
        }

        27 -> {
            (value as String)
            Unit
        }

        else -> {
            (value as Throwable?)
            DebugFlags.isEnabled()
            Unit
        }
    }
}
