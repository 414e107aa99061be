/*
 * Turns the server's guest records into guest models, one per record and in the same order, with
 * dates parsed through the date helper and each shared camera's id turned into a camera id.
 */
package app.lanravan

import app.camera.banner.DateStringHelper
import app.lanravan.GuestSharedCamerasAssembler
import app.json.MoshiConverter
import app.model.CameraIds
import dalritor.applink.component_shared_camera.data.GuestDO

/** Builds the owner's guests, each with the cameras shared with them, from the server's list. */
class GuestAssembler(
    private val moshiConverter: MoshiConverter,
    private val appComponent: GuestSharedCamerasAssembler,
    private val dateStringHelper: DateStringHelper,
) {

    /**
     * Guest dates go through parseDateOrNull, while a camera's sharedAt goes through
     * parseDateOrNow. A null camera list stays null rather than becoming empty, a camera id is
     * converted only when present, iconUrl is always left null, and the untouched record is kept
     * as originalGuestDO.
     */
    fun assembleWith(list: List<GuestDO>): List<GuestModel> = list.map { guest ->
        GuestModel(
            ownerUserId = guest.ownerUserId,
            guestUserEmail = guest.guestUserEmail,
            guestUsername = guest.guestUsername,
            status = guest.status,
            photoHistoryLimit = dateStringHelper.parseDateOrNull(guest.photoHistoryLimit),
            expiresAt = dateStringHelper.parseDateOrNull(guest.expiresAt),
            acceptedAt = dateStringHelper.parseDateOrNull(guest.acceptedAt),
            sharedCameras = guest.sharedCameras?.map { camera ->
                GuestSharedCamerasModel(
                    cameraId = camera.cameraId?.let { CameraIds.fromString(it) },
                    name = camera.name,
                    model = camera.model,
                    iconUrl = null,
                    permissions = camera.permissions,
                    sharedAt = dateStringHelper.parseDateOrNow(camera.sharedAt),
                )
            },
            originalGuestDO = guest,
        )
    }
}
