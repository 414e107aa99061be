/*
 * Parcelable record holding parsed fields together with the source LandeNexDO they came from. The
 * fields are ids, name, type, start and end times, frequency, camera id and capabilities.
 * writeToParcel and createFromParcel must keep exactly the same order. Strings come first, then
 * two serialized ZonedDateTime values, the camera id as a Parcelable, a 0/1 presence flag followed
 * by the optional capabilities, and finally the LandeNexDO in its own format.
 */
package app.valdara

import android.os.Parcel
import android.os.Parcelable
import app.model.CameraId
import java.time.ZonedDateTime
import dalritor.applink.landenex.data.LandeNexDO

data class LandeNexModel(
    val id: String?,
    val type: String?,
    val name: String?,
    val externalId: String?,
    val start: ZonedDateTime?,
    val end: ZonedDateTime?,
    val frequency: String?,
    val cameraId: CameraId?,
    val capabilities: Capabilities?,
    val originalLandeNexDO: LandeNexDO
): Parcelable {
    companion object CREATOR : Parcelable.Creator<LandeNexModel> {
        override fun createFromParcel(parcel: Parcel): LandeNexModel {
            // Reads in the order writeToParcel writes, and reordering either side shifts every
            // later read. A 0 flag leaves capabilities null. Any other value parses Capabilities
            // from the bytes that follow, and the LandeNexDO is always read last.
            return LandeNexModel(
                id = parcel.readString(),
                type = parcel.readString(),
                name = parcel.readString(),
                externalId = parcel.readString(),
                start = parcel.readSerializable() as ZonedDateTime?,
                end = parcel.readSerializable() as ZonedDateTime?,
                frequency = parcel.readString(),
                cameraId = parcel.readParcelable(CameraId::class.java.classLoader),
                capabilities = if (parcel.readInt() == 0) null else Capabilities.CREATOR.createFromParcel(parcel),
                originalLandeNexDO = LandeNexDO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LandeNexModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 declares that no file descriptors are among the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all ten properties, including the source LandeNexDO, so two models with equal
     * parsed fields still differ if their DOs differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LandeNexModel) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (externalId != other.externalId) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (frequency != other.frequency) return false
        if (cameraId != other.cameraId) return false
        if (capabilities != other.capabilities) return false
        if (originalLandeNexDO != other.originalLandeNexDO) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + (start?.hashCode() ?: 0)
        result = 31 * result + (end?.hashCode() ?: 0)
        result = 31 * result + (frequency?.hashCode() ?: 0)
        result = 31 * result + (cameraId?.value?.hashCode() ?: 0)
        result = 31 * result + (capabilities?.hashCode() ?: 0)
        result = 31 * result + originalLandeNexDO.hashCode()
        return result
    }

    override fun toString(): String {
        return "LandeNexModel(" +
            "id=$id, " +
            "type=$type, " +
            "name=$name, " +
            "externalId=$externalId, " +
            "start=$start, " +
            "end=$end, " +
            "frequency=$frequency, " +
            "cameraId=$cameraId, " +
            "capabilities=$capabilities, " +
            "originalLandeNexDO=$originalLandeNexDO" +
        ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(name)
        dest.writeString(externalId)
        // ZonedDateTime is Serializable, so start and end go through Java serialization, and a
        // null is written and read back as null.
        dest.writeSerializable(start)
        dest.writeSerializable(end)
        dest.writeString(frequency)
        dest.writeParcelable(cameraId, flags)
        // Capabilities has no null form of its own, so this flag records its presence;
        // createFromParcel checks the flag before reading.
        val validCapabilities = capabilities != null
        dest.writeInt(if (validCapabilities) 1 else 0)
        if (validCapabilities) {
            capabilities.writeToParcel(dest, flags)
        }
        // Written last, matching the final read in createFromParcel.
        originalLandeNexDO.writeToParcel(dest, flags)
    }
}
