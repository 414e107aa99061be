package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.model.CameraId
import app.onboarding.flow.DeviceIdentificationArgs
import app.onboarding.flow.DeviceIdentificationSavedState
import app.onboarding.referral.DeviceActivationReferralFragmentBundle
import app.onboarding.selectdevice.PolicyType
import app.onboarding.selectdevice.SelectDeviceFragmentBundle
import app.permission.camera.SavedBundle
import app.serial.IndicatorState
import app.serial.Selection
import dalritor.applink.gallery.data.GalleryMediaTagsRequestDO
import dalritor.applink.gallery.data.MediaTags

/**
 * [Parcelable.Creator] shared by several parcelable types; [kind] selects
 * which type is read from a [Parcel] or allocated as an array.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {
    /**
     * The kind index must pick the same type here as in createFromParcel. Any kind not listed
     * falls through to CameraId in both methods. (The kinds of library-internal parcelables,
     * which the libraries now create themselves, are not kept.)
     */
    override fun newArray(size: Int): Array<T?> {
        return when (kind) {
            5 -> arrayOfNulls<DeviceActivationReferralFragmentBundle>(size)
            6 -> arrayOfNulls<GalleryMediaTagsRequestDO>(size)
            7 -> arrayOfNulls<MediaTags>(size)
            8 -> arrayOfNulls<Selection>(size)
            9 -> arrayOfNulls<SelectDeviceFragmentBundle>(size)
            14 -> arrayOfNulls<DeviceIdentificationArgs>(size)
            15 -> arrayOfNulls<DeviceIdentificationSavedState>(size)
            16 -> arrayOfNulls<SavedBundle>(size)
            else -> arrayOfNulls<CameraId>(size)
        } as Array<T?>
    }

    /**
     * Every kind is read by position, so its reads must follow the writer's order exactly.
     */
    override fun createFromParcel(parcel: Parcel): T {
        return when (kind) {
            5 -> {
                // The three reads before the nested Selection must keep this exact order. The
                // Selection is read inline (kind 8), with no presence marker, so it is never null here.
                DeviceActivationReferralFragmentBundle(
                    parcel.readParcelable(DeviceActivationReferralFragmentBundle::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readParcelable(DeviceActivationReferralFragmentBundle::class.java.classLoader),
                    ParcelCreator<Selection>(8).createFromParcel(parcel)
                )
            }
            6 -> {
                // An int marker precedes the MediaTags. Zero means null and no MediaTags data
                // follows. Any other value means the MediaTags follows inline.
                GalleryMediaTagsRequestDO(
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MediaTags.CREATOR.createFromParcel(parcel)
                )
            }
            7 -> {
                MediaTags(
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList()
                )
            }
            8 -> {
                // The indicator is stored by enum name after a presence int. valueOf throws
                // IllegalArgumentException if the name is not a constant, and the !! throws if the
                // string is null.
                Selection(
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else IndicatorState.valueOf(parcel.readString()!!)
                )
            }
            9 -> {
                // A missing or unknown policy name throws instead of falling back. The boolean is
                // stored as an int, where any nonzero value is true.
                SelectDeviceFragmentBundle(
                    PolicyType.valueOf(
                        parcel.readString()!!
                    ), parcel.readInt() != 0, ParcelCreator<Selection>(8).createFromParcel(parcel)
                )
            }
            14 -> {
                DeviceIdentificationArgs(
                    parcel.readParcelable(
                        DeviceIdentificationArgs::class.java.classLoader
                    ),
                    ParcelCreator<Selection>(8).createFromParcel(parcel)
                )
            }
            15 -> {
                // Unlike the other nested Selection reads, this one has a zero-means-null marker
                // ahead of it.
                DeviceIdentificationSavedState(
                    parcel.readParcelable(
                        DeviceIdentificationSavedState::class.java.classLoader
                    ),
                    if (parcel.readInt() == 0) null else ParcelCreator<Selection>(8).createFromParcel(parcel)
                )
            }
            16 -> {
                SavedBundle(
                    parcel.readParcelable(
                        SavedBundle::class.java.classLoader
                    )
                )
            }
            else -> {
                CameraId(parcel.readString()!!)
            }
        } as T
    }
}
