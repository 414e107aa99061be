/*
 * Reads the one LocalCacheEntity row for a url as a function object that LocalCacheDao passes both
 * to blocking reads and to its observing Flow. Each run prepares, binds and closes its own
 * statement. Timestamps are converted back through the DAO's shared converter.
 */
package app.cache.local

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.ZonedDateTime

internal class QueryEntityByUrl(
  val url: String,
  val dao: LocalCacheDao
) : (SQLiteConnection) -> LocalCacheEntity? {
  public override fun invoke(_connection: SQLiteConnection): LocalCacheEntity? {
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM LocalCacheEntity WHERE url = ? limit 1")
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, url)
      // Indices are looked up by name on the prepared statement, so a missing column throws
      // instead of reading the wrong one.
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfLastQueried: Int = getColumnIndexOrThrow(_stmt, "lastQueried")
      val _columnIndexOfUpdatedOn: Int = getColumnIndexOrThrow(_stmt, "updatedOn")
      val _columnIndexOfJson: Int = getColumnIndexOrThrow(_stmt, "json")
      val _columnIndexOfObsolete: Int = getColumnIndexOrThrow(_stmt, "obsolete")
      val _result: LocalCacheEntity?
      if (_stmt.step()) {
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpLastQueried: ZonedDateTime
        val _tmp_1: Long?
        if (_stmt.isNull(_columnIndexOfLastQueried)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfLastQueried)
        }
        // A NULL column reaches the converter as null. If the converter returns null, the read
        // fails with an IllegalStateException instead of building an entity.
        _tmpLastQueried = dao.converter.toZonedDateTime(_tmp_1)
            ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
        val _tmpUpdatedOn: ZonedDateTime
        val _tmp_2: Long?
        if (_stmt.isNull(_columnIndexOfUpdatedOn)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedOn)
        }
        _tmpUpdatedOn = dao.converter.toZonedDateTime(_tmp_2)
            ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
        val _tmpJson: String
        _tmpJson = _stmt.getText(_columnIndexOfJson)
        val _tmpObsolete: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfObsolete).toInt()
        // Any nonzero value reads as true, matching the 1 or 0 the insert adapter writes.
        _tmpObsolete = _tmp_3 != 0
        _result = LocalCacheEntity(
          url = _tmpUrl,
          lastQueried = _tmpLastQueried,
          updatedOn = _tmpUpdatedOn,
          json = _tmpJson,
          obsolete = _tmpObsolete,
        )
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
