/*
 * Builds MapsRestoreHelper over real preferences and checks which starting position it picks in
 * each of the three cases.
 */
package app.maps.restore

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.applink.prefs.PreferenceService
import app.model.CameraId
import clock.TimeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Where the advanced map's camera starts: the default, the user's last view, or one camera. */
@RunWith(RobolectricTestRunner::class)
class MapsRestoreHelperTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val preferences = PreferenceService(application, TimeProvider())

    @Test
    fun theMapStartsWhereTheUserLeftItOrAtTheDefault() {
        // With nothing saved there is no stored position, and the default is used.
        assertNull(MapsRestoreHelper(preferences).getCameraPosition())
        assertSame(DefaultCameraPosition, MapsRestoreHelper(preferences).onMapInitializedGetCameraPosition())

        val saved = """{"targetLatitude":45.5,"targetLongitude":-73.6,"zoom":12.0,"bearing":0.0,"tilt":0.0}"""
        // commit writes synchronously, so the helper built next sees the saved JSON.
        preferences.prefs.edit().putString("PREF_MAP_LAST_CAMERA_POSITION", saved).commit()
        val helper = MapsRestoreHelper(preferences)
        assertSame(SavedCameraPosition, helper.onMapInitializedGetCameraPosition())
        // The saved position comes back as the same string that was written.
        assertEquals(saved, helper.getCameraPosition())

        // Opening the map on a camera wins over the saved view.
        helper.onMapInitializedFocusOnCamera(CameraId("cam-1"))
        // The cast fails unless the position is a CameraIdPosition, and its id must be the one
        // given.
        assertEquals(CameraId("cam-1"), (helper.onMapInitializedGetCameraPosition() as CameraIdPosition).cameraId)
    }
}
