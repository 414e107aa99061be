/*
 * Nullable counterpart of DeviceIdentificationArgs for saved state. The id is written with
 * writeParcelable. The Selection is preceded by an int flag (0 for absent, 1 for present), so the
 * reader knows whether a Selection follows.
 */
package app.onboarding.flow

import android.os.Parcel
import android.os.Parcelable
import app.device.model.DeviceId
import app.parcel.ParcelCreator
import app.serial.Selection

class DeviceIdentificationSavedState(
    val deviceId: DeviceId?,
    val onboardingIndicatorBundle: Selection?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(deviceId, flags)
        // Without the flag, a reader could not tell a missing Selection from the fields that come
        // after it.
        if (onboardingIndicatorBundle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            onboardingIndicatorBundle.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = ParcelCreator<DeviceIdentificationSavedState>(15) as Parcelable.Creator<DeviceIdentificationSavedState>
    }
}
