/*
 * Holds one guest's sharing record (owner, status, time limits and shared cameras) and lets it
 * cross an Android Parcel. writeToParcel and the private Parcel constructor must handle fields in
 * the same order: four strings, three serialized dates, then each optional part behind an int
 * presence marker. Each shared camera goes through GuestSharedCamerasModel's own parcel code.
 */
package app.lanravan

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import dalritor.applink.component_shared_camera.data.GuestDO

data class GuestModel(
    val ownerUserId: String?,
    val guestUserEmail: String?,
    val guestUsername: String?,
    val status: String?,
    val photoHistoryLimit: ZonedDateTime?,
    val expiresAt: ZonedDateTime?,
    val acceptedAt: ZonedDateTime?,
    val sharedCameras: List<GuestSharedCamerasModel>?,
    val originalGuestDO: GuestDO?
) :
    Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, so any change on one side must be made on
     * the other.
     */
    private constructor(parcel: Parcel) : this(
        ownerUserId = parcel.readString(),
        guestUserEmail = parcel.readString(),
        guestUsername = parcel.readString(),
        status = parcel.readString(),
        photoHistoryLimit = parcel.readSerializable() as ZonedDateTime?,
        expiresAt = parcel.readSerializable() as ZonedDateTime?,
        acceptedAt = parcel.readSerializable() as ZonedDateTime?,
        sharedCameras =
            if (parcel.readInt() == 0) {
                null
            } else {
                // The count follows the marker, and a count of 0 gives an empty list, which stays
                // distinct from null.
                val numSharedCameras = parcel.readInt()
                (1..numSharedCameras).map {
                    GuestSharedCamerasModel.CREATOR.createFromParcel(parcel)
                }
            },
        originalGuestDO = if (parcel.readInt() == 0) {
            null
        } else {
            kotlinx.parcelize.parcelableCreator<GuestDO>().createFromParcel(parcel)
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(ownerUserId)
            writeString(guestUserEmail)
            writeString(guestUsername)
            writeString(status)
            writeSerializable(photoHistoryLimit)
            writeSerializable(expiresAt)
            writeSerializable(acceptedAt)
            // Marker 0 means null. For two cameras the parcel gets 1, then 2, then two camera
            // records.
            if (sharedCameras == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sharedCameras!!.size)
                sharedCameras!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            // The GuestDO goes last, behind its own presence marker.
            if (originalGuestDO== null) {
                writeInt(0)
            } else {
                writeInt(1)
                originalGuestDO!!.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GuestModel> {
        override fun createFromParcel(parcel: Parcel) = GuestModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<GuestModel>(size)
    }


}
