/*
 * Finds column positions in a SQLite statement by name, first as given and then wrapped in
 * backticks. A throwing variant lists the available columns. A separate helper builds a limit
 * label from a rounded number and a localized suffix.
 */
package app.settings.ui

import androidx.sqlite.SQLiteStatement
import app.R
import app.locale.StringProvider
import kotlin.math.roundToInt

object CursorColumnUtils {
    fun findColumnIndex(cursor: SQLiteStatement, name: String): Int {
        val idx = cursor.indexOfColumn(name)
        if (idx >= 0) return idx
        // Falls back to the backtick-quoted form, e.g. `id` for id. Returns -1 when neither form
        // matches.
        val quoted = cursor.indexOfColumn("`$name`")
        return if (quoted >= 0) quoted else -1
    }

    fun SQLiteStatement.indexOfColumn(name: String): Int {
        val columnCount = getColumnCount()
        // Linear scan using exact, case-sensitive string equality, so the first matching column
        // wins.
        for (i in 0 until columnCount) if (name == getColumnName(i)) return i
        return -1
    }

    fun findColumnIndexStrict(stmt: SQLiteStatement, name: String): Int =
        findColumnIndex(stmt, name)

    /**
     * The exception message joins every column name the statement reports, separated by commas.
     */
    fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int =
        findColumnIndex(stmt, name).takeIf { it >= 0 } ?: throw IllegalArgumentException(
            "Column '$name' does not exist. Available columns: [${(0 until stmt.getColumnCount()).joinToString { stmt.getColumnName(it) }}]"
        )

    fun formatLimitLabel(
        stringProvider: StringProvider,
        limited: Boolean,
        limit: Float?,
        otherLimit: Float?
    ): String {
        // The chosen number is rounded, so 2.6 becomes 3, and a null becomes "- ". If limited is
        // true, limit is used with the time label; otherwise otherLimit is used with the
        // scans-count label.
        val value = if (limited) limit?.roundToInt() ?: "- " else otherLimit?.roundToInt() ?: "- "
        val label = if (limited)
            stringProvider.getString2(R.string.limited_time)
        else stringProvider.getString2(R.string.limited_scans_count)

        // The value and label are joined with no separator between them.
        return "$value$label"
    }
}
