/*
 * Describes one camera shared with a guest and lets it cross an Android Parcel, with the
 * constructor and writeToParcel using the same field order. Equality looks only at the id, so list
 * and set operations treat two entries for the same camera as one, even if their names or
 * permissions differ.
 */
package app.lanravan

import android.os.Parcel
import android.os.Parcelable
import app.model.CameraId
import java.time.ZonedDateTime

/**
 * Camera shared with a guest.
 */
data class GuestSharedCamerasModel(
    val cameraId: CameraId?,
    val name: String?,
    val model: String?,
    val iconUrl: String?,
    val permissions: List<String>?,
    val sharedAt: ZonedDateTime?
) :
    Parcelable {

    /** The camera's id, under the name the guest screen's camera list reads. */
    val camera: CameraId? get() = cameraId
    /**
     * Reads in writeToParcel's order: id, three strings, the permission list, then the share date.
     */
    private constructor(parcel: Parcel) : this(
        cameraId = parcel.readParcelable(CameraId::class.java.classLoader),
        name = parcel.readString(),
        model = parcel.readString(),
        iconUrl = parcel.readString(),
        permissions = parcel.createStringArrayList(),
        sharedAt = parcel.readSerializable() as ZonedDateTime?
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(cameraId, flags)
            writeString(name)
            writeString(model)
            writeString(iconUrl)
            writeStringList(permissions)
            writeSerializable(sharedAt)
        }
    }

    /* Equality and hash use only the camera id. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuestSharedCamerasModel) return false
        // Two models with null ids compare equal, and a model with an id never equals one without.
        return (cameraId == other.cameraId)
    }
    /**
     * A null id hashes to 0.
     */
    override fun hashCode(): Int = cameraId?.value?.hashCode() ?: 0

    companion object CREATOR : Parcelable.Creator<GuestSharedCamerasModel> {
        override fun createFromParcel(parcel: Parcel) = GuestSharedCamerasModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<GuestSharedCamerasModel>(size)
    }


}
