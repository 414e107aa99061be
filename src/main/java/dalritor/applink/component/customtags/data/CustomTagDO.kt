/*
 * Represents a tag with an id and a name, which Moshi maps from JSON and Android can pass through
 * a Parcel.
 */
package dalritor.applink.component.customtags.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomTagDO(
    val id: String,
    val name: String
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The fields are written in this order, id then name, and createFromParcel reads them back
        // in the same order.
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<CustomTagDO> = object : Parcelable.Creator<CustomTagDO> {
            // A null string read from the Parcel becomes empty, because both properties are
            // non-null.
            override fun createFromParcel(parcel: Parcel): CustomTagDO =
                CustomTagDO(parcel.readString().orEmpty(), parcel.readString().orEmpty())

            override fun newArray(size: Int): Array<CustomTagDO?> = arrayOfNulls(size)
        }
    }
}
