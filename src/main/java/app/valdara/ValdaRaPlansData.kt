/*
 * Holds a camera list status, the preceding status, a list of LandeNexModel items and a change
 * flag; toString prints only the size of the list.
 */
package app.valdara

import app.model.CameraListStatus

class ValdaRaPlansData(
    val status: CameraListStatus,
    val previousStatus: CameraListStatus,
    val list: List<LandeNexModel>,
    val hasDataChanged: Boolean
) {
    override fun toString(): String {
        return "ValdaRaPlansData(status=$status, previousStatus=$previousStatus, list size=${list.size}, hasDataChanged=$hasDataChanged)"
    }
}
