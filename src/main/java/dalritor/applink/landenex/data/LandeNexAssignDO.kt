/*
 * Pairs a subscription id with a camera id, both required, and makes the pair readable from JSON
 * and passable through a Parcel as two strings in fixed order.
 */
package dalritor.applink.landenex.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LandeNexAssignDO(
    val subscriptionId: String,
    val cameraId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subscriptionId)
        dest.writeString(cameraId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LandeNexAssignDO> =
            object : Parcelable.Creator<LandeNexAssignDO> {
                // The non-null assertions hold for parcels built by writeToParcel, whose strings
                // are never null; a parcel carrying a null string here throws.
                override fun createFromParcel(source: Parcel): LandeNexAssignDO =
                    LandeNexAssignDO(
                        subscriptionId = source.readString()!!,
                        cameraId = source.readString()!!,
                    )

                override fun newArray(size: Int): Array<LandeNexAssignDO?> = arrayOfNulls(size)
            }
    }
}
