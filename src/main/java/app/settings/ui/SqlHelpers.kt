/*
 * Writes comma-separated SQL bind placeholders, and keeps one StateFlowHolderHelper per database
 * in a DatabaseConfig.
 */
package app.settings.ui

import android.database.sqlite.SQLiteDatabase
import app.gallery.db.DatabaseConfig

object SqlHelpers {
    fun appendPlaceholders(count: Int, builder: StringBuilder) {
        for (index in 0 until count) {
            builder.append("?")
            // For example, a count of 3 appends "?,?,?", and a count of zero or less appends
            // nothing.
            if (index < count - 1) builder.append(",")
        }
    }

    fun getOrCreateHelper(refHolder: DatabaseConfig, sqLiteDatabase: SQLiteDatabase): StateFlowHolderHelper {
        val existing = refHolder.e
        // The stored value is reused only when it is a StateFlowHolderHelper whose d equals this
        // database. Otherwise a new helper is created and stored.
        return if (existing is StateFlowHolderHelper && existing.d == sqLiteDatabase) {
            existing
        } else {
            StateFlowHolderHelper(sqLiteDatabase).also { refHolder.e = it }
        }
    }
}
