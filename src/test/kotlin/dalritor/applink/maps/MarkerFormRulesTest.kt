/*
 * Checks isValidMarker case by case. A location, a non-empty name and a type make a valid marker.
 * Each of these makes it invalid: no location, a location whose second coordinate is null, an
 * empty name, or a camera type given no CameraId.
 */
package dalritor.applink.maps

import app.locale.StringKey
import app.map.advanced.MapsMarkerSaveHelper.Companion.isValidMarker
import app.maps.model.MarkerType
import app.model.CameraId
import dalritor.applink.maps.data.MarkerLocationDO
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The marker form's rule for what may be saved. */
class MarkerFormRulesTest {
    private val stand = MarkerType("stand", "", StringKey("maps_marker_type_stand"), "Stand")
    private val camera = MarkerType("camera-dalritor", "", StringKey("maps_marker_type_camera_dalritor"), "Camera")
    private val here = MarkerLocationDO(43.08, -89.41)

    @Test
    fun aMarkerNeedsAPlaceANameAndForACameraTypeACamera() {
        assertTrue(isValidMarker(here, "Salt lick", stand, null))
        assertFalse(isValidMarker(null, "Salt lick", stand, null))
        assertFalse(isValidMarker(MarkerLocationDO(43.08, null), "Salt lick", stand, null))
        assertFalse(isValidMarker(here, "", stand, null))
        // The place and name match the valid stand case, so only the camera type with a null
        // camera id makes this one fail.
        assertFalse(isValidMarker(here, "North ridge", camera, null))
        assertTrue(isValidMarker(here, "North ridge", camera, CameraId("cam-1")))
    }
}
