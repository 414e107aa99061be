/*
 * Holds a list of custom tags, which Moshi maps to JSON. It can also pass through a Parcel, using
 * the same count-then-tags layout as CustomTagResponseDO.
 */
package dalritor.applink.component.customtags.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomTagUpdateRequestDO(
    val tags: List<CustomTagDO>
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Each tag writes exactly two strings.
        dest.writeInt(tags.size)
        tags.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<CustomTagUpdateRequestDO> = object : Parcelable.Creator<CustomTagUpdateRequestDO> {
            override fun createFromParcel(parcel: Parcel): CustomTagUpdateRequestDO {
                // The iterator yields lazily, but toList below drains it, so every tag is read
                // from the Parcel before the constructor runs.
                val list = iterator {
                    for (i in 0 until parcel.readInt()) {
                        yield(CustomTagDO.CREATOR.createFromParcel(parcel))
                    }
                }
                return CustomTagUpdateRequestDO(list.asSequence().toList())
            }

            override fun newArray(size: Int): Array<CustomTagUpdateRequestDO?> = arrayOfNulls(size)
        }
    }
}
