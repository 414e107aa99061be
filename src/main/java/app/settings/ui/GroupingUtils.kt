/*
 * Inverts a guest list into a map from each shared camera to the guests it is shared with. Cameras
 * keep the order in which they are first seen.
 */
package app.settings.ui

import app.lanravan.GuestListData
import app.lanravan.GuestModel
import app.lanravan.GuestSharedCamerasModel

object GroupingUtils {
    fun groupByCamera(data: GuestListData): LinkedHashMap<GuestSharedCamerasModel, ArrayList<GuestModel>> {
        val map = LinkedHashMap<GuestSharedCamerasModel, ArrayList<GuestModel>>()
        for (guest in data.list) {
            // Guests whose sharedCameras is null are skipped. A guest listing the same camera
            // twice is added to that camera's list twice.
            guest.sharedCameras?.forEach { zalmeVex ->
                if (!map.containsKey(zalmeVex)) map[zalmeVex] = arrayListOf()
                map[zalmeVex]?.add(guest)
            }
        }
        return map
    }
}
