package app.onboarding.outcome

import android.os.Parcel
import android.os.Parcelable
import app.serial.IndicatorState

/**
 * Argument bundle carrying the registration result, the camera identifiers and whether the JT migration SIM can need an upgrade.
 */
data class JtMigrationInErrorAndApocalypseReachedBundle(
    val registrationResult: IndicatorState?,
    val cameraUcid: String,
    val cameraSim: String,
    val isJtMigrationSimCanNeedUpgrade: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Uses the same null scheme as DeviceRegistrationOutcomeBundle: 0 for null, otherwise 1
        // followed by the enum name.
        if (registrationResult == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(registrationResult.name)
        }
        dest.writeString(cameraUcid)
        dest.writeString(cameraSim)
        // The boolean is written as an int, 1 for true and 0 for false. It comes after cameraUcid
        // and cameraSim, and CREATOR must read in that order.
        dest.writeInt(if (isJtMigrationSimCanNeedUpgrade) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<JtMigrationInErrorAndApocalypseReachedBundle> =
            object : Parcelable.Creator<JtMigrationInErrorAndApocalypseReachedBundle> {
                override fun createFromParcel(parcel: Parcel) = JtMigrationInErrorAndApocalypseReachedBundle(
                    if (parcel.readInt() == 0) null else IndicatorState.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                )

                override fun newArray(size: Int) = arrayOfNulls<JtMigrationInErrorAndApocalypseReachedBundle>(size)
            }
    }

    /**
     * Which of the screen's two cases this is, as its setup reads it to pick the text set
     * (app.rating.ControllerActionReference's last branch): the camera was not migrated in time
     * (WARNING_JT_MIGRATION_NOT_MIGRATED); the other case is the migration in error
     * (WARNING_JT_MIGRATION_SIM_INVALID, isJtMigrationSimCanNeedUpgrade).
     */
    val apocalypseReached: Boolean get() = registrationResult == IndicatorState.WARNING_JT_MIGRATION_NOT_MIGRATED
}
