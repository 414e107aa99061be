/*
 * Pairs a load status with the markers it describes; toString logs only the list's size.
 */
package app.maps.repository

import app.maps.model.DataStatus
import app.maps.model.UserMarkerModel

class MarkerListState(
    val status: DataStatus,
    val list: List<UserMarkerModel>
) {
    override fun toString(): String =
        "status:$status, list size=${list.size}"
}
