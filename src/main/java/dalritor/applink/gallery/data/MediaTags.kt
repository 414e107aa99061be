/*
 * Holds optional species and time-of-day string lists; it is read from JSON by a generated adapter
 * and can be written to an Android Parcel.
 */
package dalritor.applink.gallery.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.parcel.ParcelCreator

@JsonClass(generateAdapter = true)
data class MediaTags(
    val species: List<String>?,
    val timeOfDay: List<String>?
)  : Parcelable {
    public override fun describeContents(): Int = 0

    /**
     * Writes species and then timeOfDay, so whatever reads the parcel back must read the two lists
     * in that same order.
     */
    public override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeStringList(this.species)
        dest.writeStringList(this.timeOfDay)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<MediaTags> = ParcelCreator<MediaTags>(7) as Parcelable.Creator<MediaTags>
    }
}
