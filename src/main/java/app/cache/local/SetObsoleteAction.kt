/*
 * Runs as a block given a SQLite connection, binding the flag once for an update that has no WHERE
 * clause.
 */
package app.cache.local

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Sets the obsolete flag on every cached entry at once.
internal class SetObsoleteAction(val obsolete: Boolean) : (SQLiteConnection) -> Unit {
  override fun invoke(_connection: SQLiteConnection) {
    // SQLite holds the flag as 1 or 0.
    val obsolete: Int = if (this.obsolete) 1 else 0
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE LocalCacheEntity SET obsolete = ?")
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, obsolete.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
