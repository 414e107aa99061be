/*
 * Bundles a guest list with its current and previous load status and a changed flag.
 */
package app.lanravan

import app.model.CameraListStatus

/**
 * Guest camera list - Presentation data
 */
class GuestListData(
    val status: CameraListStatus,
    val previousStatus: CameraListStatus,
    val list: List<GuestModel>,
    val hasDataChanged: Boolean,
){
    /**
     * Prints only the list size, not the guests themselves.
     */
    override fun toString(): String {
        return "GuestListData(status=${status}, previousStatus=${previousStatus}, list size=${list.size}, hasDataChanged=${hasDataChanged})"
    }
}
