package app.data.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class TagInsertAdapter : EntityInsertAdapter<CustomTagEntity>() {

    /**
     * With OR REPLACE, a conflicting existing row is replaced instead of the insert failing.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `custom_tags` (`id`,`name`) VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, entity: CustomTagEntity) {
        statement.bindText(1, entity.id)
        // A null name binds NULL at index 2 instead of a string.
        entity.name?.let {
            statement.bindText(2, it)
        } ?: statement.bindNull(2)
    }
}
