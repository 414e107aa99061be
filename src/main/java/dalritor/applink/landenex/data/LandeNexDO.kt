/*
 * Describes one item with optional string fields and optional nested capability limits, readable
 * from JSON and passable through a Parcel. The eight strings are written in declaration order.
 * Then comes a presence flag and, if capabilities are present, their own flagged ints inline in
 * the same parcel. The creator reads back in that same order and hands the nested part to
 * CapabilitiesDO.CREATOR, so field order in both methods and in CapabilitiesDO must stay aligned.
 */
package dalritor.applink.landenex.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LandeNexDO(
    val id: String? = null,
    val type: String? = null,
    val name: String? = null,
    val externalId: String? = null,
    val start: String? = null,
    val end: String? = null,
    val frequency: String? = null,
    val cameraId: String? = null,
    val capabilities: CapabilitiesDO? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(name)
        dest.writeString(externalId)
        dest.writeString(start)
        dest.writeString(end)
        dest.writeString(frequency)
        dest.writeString(cameraId)
        // With capabilities absent, only a single 0 follows the strings; with them present, a 1 is
        // followed by three to six more ints.
        if (capabilities == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            capabilities.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LandeNexDO> =
            object : Parcelable.Creator<LandeNexDO> {
                override fun createFromParcel(source: Parcel): LandeNexDO =
                    LandeNexDO(
                        id = source.readString(),
                        type = source.readString(),
                        name = source.readString(),
                        externalId = source.readString(),
                        start = source.readString(),
                        end = source.readString(),
                        frequency = source.readString(),
                        cameraId = source.readString(),
                        capabilities = if (source.readInt() == 0) null else CapabilitiesDO.CREATOR.createFromParcel(source)
                    )

                override fun newArray(size: Int): Array<LandeNexDO?> = arrayOfNulls(size)
            }
    }
}
