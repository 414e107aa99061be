/*
 * Pairs the camera list's current and previous status with its items.
 */
package app.camera

import app.model.CameraListStatus

class CameraDisplayListData(
    val status: CameraListStatus,
    val previousStatus: CameraListStatus,
    val list: List<CameraListItem>
) {
    /**
     * Reports only the item count, not the items themselves.
     */
    override fun toString() = "CameraDisplayListData(status=$status, previousStatus=$previousStatus, list size=${list.size})"
}
