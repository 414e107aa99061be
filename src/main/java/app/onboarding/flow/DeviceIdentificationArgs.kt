/*
 * Carries a device id and a Selection between screens as a Parcelable: the id is written with
 * writeParcelable and the Selection then writes itself, while CREATOR rebuilds instances through
 * ParcelCreator.
 */
package app.onboarding.flow

import android.os.Parcel
import android.os.Parcelable
import app.device.model.DeviceId
import app.parcel.ParcelCreator
import app.serial.Selection

class DeviceIdentificationArgs(
    val deviceId: DeviceId,
    val onboardingIndicatorBundle: Selection,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order, id first and Selection second, has to match the order the creator reads
     * them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(deviceId, flags)
        onboardingIndicatorBundle.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = ParcelCreator<DeviceIdentificationArgs>(14) as Parcelable.Creator<DeviceIdentificationArgs>
    }
}
