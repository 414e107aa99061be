/*
 * Pairs a shape list with its data status in one snapshot.
 */
package app.maps.repository

import app.maps.model.DataStatus
import app.maps.model.UserShapeModel

class UserShapeListState(
        val status: DataStatus,
        val shapes: List<UserShapeModel>
) {
    override fun toString(): String {
        // Shows the size only.
        return "status:$status, list size=${shapes.size}"
    }
}
