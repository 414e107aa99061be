/*
 * Carries the outcome screen's arguments across a Parcel. writeToParcel writes the fields in a
 * fixed order and CREATOR reads them back in that same order, so both must change together.
 */
package app.onboarding.outcome

import android.os.Parcel
import android.os.Parcelable
import app.device.model.DeviceId
import app.serial.IndicatorState

/**
 * Argument bundle for the device registration outcome screen.
 */
data class DeviceRegistrationOutcomeBundle(
    val registrationResult: IndicatorState?,
    val modelId: DeviceId?,
    val cameraId: String?,
    val cameraPlan: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 0 or 1 flag lets null survive. The enum travels by its name, and valueOf on reading
        // throws if the name matches no constant.
        if (registrationResult == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(registrationResult.name)
        }
        dest.writeParcelable(modelId, flags)
        dest.writeString(cameraId)
        dest.writeString(cameraPlan)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceRegistrationOutcomeBundle> =
            object : Parcelable.Creator<DeviceRegistrationOutcomeBundle> {
                // Reads in write order: the flag, the name only when the flag is not 0, then
                // modelId, cameraId and cameraPlan.
                override fun createFromParcel(parcel: Parcel) = DeviceRegistrationOutcomeBundle(
                    if (parcel.readInt() == 0) null else IndicatorState.valueOf(parcel.readString()!!),
                    parcel.readParcelable(DeviceId::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<DeviceRegistrationOutcomeBundle>(size)
            }
    }
}
