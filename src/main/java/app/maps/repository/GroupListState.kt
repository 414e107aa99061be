/*
 * Holds a load status with a non-null group list, printing only status and size.
 */
package app.maps.repository

import app.maps.model.DataStatus
import app.maps.model.Group2

public class GroupListState (public val status: DataStatus, public val list: List<Group2>) {
    override fun toString(): String {
        return "status:" + this.status + ", list size=" + this.list.size
    }

}
