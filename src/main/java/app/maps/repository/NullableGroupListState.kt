/*
 * Holds a load status and a nullable group list; toString shows a null size when the list is
 * absent.
 */
package app.maps.repository

import app.maps.model.DataStatus
import app.maps.model.Group2

public class NullableGroupListState (
    public val status: DataStatus,
    public val groups: List<Group2>?
) {
    override fun toString(): String {
        return "status:" + this.status + ", list size=" + this.groups?.size
    }

}
