/*
 * Holds three optional integer limits that can be read from JSON and sent through an Android
 * Parcel. Each limit is written as a presence flag followed, when present, by its value. The
 * creator reads them back in the same fixed order, so the two methods must change together.
 */
package dalritor.applink.landenex.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CapabilitiesDO(
    val photoLimit: Int? = null,
    val videoLimit: Int? = null,
    val streamingLimit: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * A value with photo 5, video null and streaming 10 writes the ints 1, 5, 0, 1, 10.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (photoLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(photoLimit)
        }
        if (videoLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(videoLimit)
        }
        if (streamingLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(streamingLimit)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CapabilitiesDO> =
            object : Parcelable.Creator<CapabilitiesDO> {
                // Any nonzero flag counts as present, and reads must follow the write order
                // exactly, or every later field shifts.
                override fun createFromParcel(source: Parcel): CapabilitiesDO =
                    CapabilitiesDO(
                        photoLimit = source.readInt().let { if (it == 0) null else source.readInt() },
                        videoLimit = source.readInt().let { if (it == 0) null else source.readInt() },
                        streamingLimit = source.readInt().let { if (it == 0) null else source.readInt() }
                    )

                override fun newArray(size: Int): Array<CapabilitiesDO?> = arrayOfNulls(size)
            }
    }
}
