/*
 * Carries an optional id and kind string, read from JSON by the Moshi adapter and passed between
 * Android components as a Parcelable; the parcel holds just the two strings, with nothing else
 * around them.
 */
package dalritor.applink.component.notifications.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TargetDataDO(
    val id: String? = null,
    val kind: String? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TargetDataDO> {

        /**
         * Reads id and then kind, the same order writeToParcel writes them; if the orders differ,
         * the two values swap without any error.
         */
        override fun createFromParcel(parcel: Parcel): TargetDataDO =
            TargetDataDO(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<TargetDataDO?> =
            arrayOfNulls<TargetDataDO>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(kind)
        }
    }
}
