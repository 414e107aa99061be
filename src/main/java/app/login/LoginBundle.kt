/*
 * Carries the login screen's arguments through a Parcel: a flag for showing onboarding indicators
 * and the Selection that marks them. Fields are written and read by hand, so the order in
 * writeToParcel must match the order in createFromParcel.
 */
package app.login

import android.os.Parcel
import android.os.Parcelable
import app.serial.Selection
import kotlinx.parcelize.parcelableCreator

class LoginBundle(
    val showIndicators: Boolean,
    val onboardingIndicatorBundle: Selection
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Stored as 1 or 0; any non-zero value reads back as true.
        dest.writeInt(if (showIndicators) 1 else 0)
        onboardingIndicatorBundle.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginBundle> {
            override fun createFromParcel(parcel: Parcel): LoginBundle {
                return LoginBundle(
                    parcel.readInt() != 0,
                    parcelableCreator<Selection>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<LoginBundle?> = arrayOfNulls(size)
        }
    }
}
