/*
 * Checks MarkerTypeModelAssembler turning MarkerTypeDO entries into marker type models, filling
 * gaps with empty values and keeping the source list.
 */
package app.maps.model

import app.applink.prefs.PreferenceService
import app.json.MoshiConverter
import app.locale.LokaliseHolder
import app.locale.StringProvider
import clock.TimeProvider
import com.lokalise.sdk.LokaliseResources
import dalritor.applink.maps.data.MarkerTypeDO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MarkerTypeModelAssemblerTest {

    @Test
    fun theCameraTypeIsKnownByItsKeyAndAMissingIdGetsTheEmptyId() {
        val app = RuntimeEnvironment.getApplication()
        val strings = StringProvider(PreferenceService(app, TimeProvider()), app, LokaliseHolder().apply { resources = LokaliseResources(app) })
        // The second entry has neither id nor icon, to show what each missing value becomes.
        val source = listOf(MarkerTypeDO("camera-dalritor", "https://icons/camera.png"), MarkerTypeDO(null, null))

        val model = MarkerTypeModelAssembler(MoshiConverter(), strings).assembleMarkerTypes(source)
        // Destructuring takes the first two models, in source order.
        val (camera, unnamed) = model.markerTypes

        // The id keeps the hyphen; the key used for the title and the camera check has underscores.
        assertEquals("camera-dalritor", camera.markerTypeId)
        // The key is the prefix maps_marker_type_ followed by the id.
        assertEquals("maps_marker_type_camera_dalritor", camera.stringKey.value)
        assertTrue(camera.isCameraDalritor())
        // A null id becomes EMPTY_MARKER_TYPE_ID and a null icon becomes an empty string. Neither
        // passes the camera check.
        assertEquals(EMPTY_MARKER_TYPE_ID, unnamed.markerTypeId)
        assertEquals("", unnamed.iconUrl)
        assertFalse(unnamed.isCameraDalritor())
        assertEquals(source, model.originalMarkerTypeList)
    }
}
