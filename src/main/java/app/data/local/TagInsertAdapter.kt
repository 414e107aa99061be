package app.data.local

import A3.c_2
import H5.T6_2

class TagInsertAdapter : T6_2<CustomTagEntity>() {

    /**
     * With OR REPLACE, a conflicting existing row is replaced instead of the insert failing.
     */
    override fun b(): String =
        "INSERT OR REPLACE INTO `custom_tags` (`id`,`name`) VALUES (?,?)"

    override fun a(stmt: c_2, entity: CustomTagEntity) {
        stmt.g(1, entity.id)
        // A null name calls stmt.d(2) instead of binding a string at index 2.
        entity.name?.let {
            stmt.g(2, it)
        } ?: stmt.d(2)
    }
}
