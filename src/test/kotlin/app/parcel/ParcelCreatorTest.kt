/*
 * Round-trips Parcelable types through a real Parcel: each value is written, the parcel is rewound
 * and the matching CREATOR reads it back. The cases cover a nested Selection, an absent Selection
 * and a list left null.
 */
package app.parcel

import android.os.Parcel
import app.device.model.DeviceId
import app.onboarding.flow.DeviceIdentificationArgs
import app.onboarding.flow.DeviceIdentificationSavedState
import app.serial.IndicatorState
import app.serial.Selection
import dalritor.applink.gallery.data.MediaTags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelCreatorTest {
    /**
     * Rewinding with setDataPosition(0) is needed because reading starts at the current position,
     * which after writing is the end. recycle runs in finally, so the parcel goes back to the pool
     * even when reading throws.
     */
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun onboardingArgsComeBackWithTheirNestedSelection() {
        // Selection's three arguments come back as the width, height and mode of
        // onboardingIndicatorBundle.
        val args = DeviceIdentificationArgs(DeviceId("cam-7"), Selection(2, 5, IndicatorState.WARNING_JT_MIGRATION_SIM_INVALID))
        val back = roundTrip({ args.writeToParcel(it, 0) }, { DeviceIdentificationArgs.CREATOR.createFromParcel(it) })
        assertEquals(DeviceId("cam-7"), back.deviceId)
        assertEquals(2, back.onboardingIndicatorBundle.width)
        assertEquals(5, back.onboardingIndicatorBundle.height)
        assertEquals(IndicatorState.WARNING_JT_MIGRATION_SIM_INVALID, back.onboardingIndicatorBundle.mode)
    }

    @Test
    fun absentSelectionAndNullListsStayAbsent() {
        val state = DeviceIdentificationSavedState(DeviceId("cam-8"), null)
        val back = roundTrip({ state.writeToParcel(it, 0) }, { DeviceIdentificationSavedState.CREATOR.createFromParcel(it) })
        assertNull(back.onboardingIndicatorBundle)

        val tags = roundTrip({ MediaTags(listOf("deer"), null).writeToParcel(it, 0) }, { MediaTags.CREATOR.createFromParcel(it) })
        // The null second list must stay null rather than become empty, or the equality fails.
        assertEquals(MediaTags(listOf("deer"), null), tags)
    }
}
