/*
 * Holds a list of custom tags, which Moshi maps from JSON and which can be flattened into a
 * Parcel.
 */
package dalritor.applink.component.customtags.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomTagResponseDO(
    val tags: List<CustomTagDO>
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The tags are written inline with no class name, so this count tells the reader how many
        // id/name pairs follow. For example, two tags are written as 2, id, name, id, name.
        dest.writeInt(tags.size)
        tags.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<CustomTagResponseDO> = object : Parcelable.Creator<CustomTagResponseDO> {
            override fun createFromParcel(parcel: Parcel): CustomTagResponseDO {
                val list = iterator {
                    // The count is read once, when the range is built. A count of zero or a
                    // negative value gives an empty list.
                    for (i in 0 until parcel.readInt()) {
                        yield(CustomTagDO.CREATOR.createFromParcel(parcel))
                    }
                }
                return CustomTagResponseDO(list.asSequence().toList())
            }

            override fun newArray(size: Int): Array<CustomTagResponseDO?> = arrayOfNulls(size)
        }
    }
}
