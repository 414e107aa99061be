/*
 * Parcelable holder for an optional photo limit. writeToParcel writes a 1 followed by the limit,
 * or a single 0 when the limit is null, and createFromParcel reads that flag to decide whether a
 * second int follows. Equality uses only the limit, and a null limit hashes to 0.
 */
package app.valdara

import android.os.Parcel
import android.os.Parcelable

class Capabilities(
    val photoLimit: Int?,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Capabilities> {
        override fun createFromParcel(parcel: Parcel): Capabilities {
            val photoLimit = if (parcel.readInt() == 1) parcel.readInt() else null
            return Capabilities(photoLimit)
        }

        override fun newArray(size: Int): Array<Capabilities?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean = other is Capabilities && photoLimit == other.photoLimit

    override fun hashCode(): Int = photoLimit ?: 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val validPhotoLimit = photoLimit != null
        dest.writeInt(if (validPhotoLimit) 1 else 0)
        if (validPhotoLimit) {
            dest.writeInt(photoLimit)
        }
    }
}
