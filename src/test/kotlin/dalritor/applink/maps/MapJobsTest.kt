/*
 * Robolectric tests of the map tab. Each test runs inside withBackend, which starts a local
 * backend and stops it afterwards. The test opens the home screen, selects maps in the bottom
 * navigation and reads the EvleRenFragment then shown. It checks what the fragment's helpers put
 * on the Mapbox map: point, line and polygon annotation managers, style sources and layers, and
 * weather controls. Taps, long presses and drawing are driven through the same helpers and
 * annotation click listeners. Feature flags are written to the process-wide LDClient before the
 * map opens.
 */
package dalritor.applink.maps

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import app.maps.model.MarkerType
import app.ui6.LineRendererConfig
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.gesturesPlugin
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.maps.mapbox.EvleRenFragment
import dalritor.applink.start.TestApp
import app.ui6.lineAnnotationManager
import app.ui6.lineDistanceLabelManager
import app.ui6.polygonAnnotationManager
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.VectorSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import evleren.MapWeatherType
import flags.FeatureFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The map tab of the signed-in user, opened from the home screen's bottom navigation. */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {

    /**
     * Stops the server in finally, so a failing test does not leave it running for the next one.
     */
    private fun <T> withBackend(block: () -> T): T {
        val server = TestApp.backend()
        try {
            return block()
        } finally {
            server.stop()
        }
    }

    private fun HomeActivity.openMap(): EvleRenFragment {
        // Setting selectedItemId goes through the navigation's item selection as a tap would. The
        // idle gives the map and its data time to load.
        binding.screenBottomnavigation.selectedItemId = R.id.maps
        TestApp.idle(5000)
        // The fragment type comes from the return type.
        return shown()
    }

    /** The flag client lives as long as the test process: each test sets the flag it needs. */
    private fun HomeActivity.withWeatherFlag(on: Boolean) = apply {
        // Written to the shared client, so a value stays set for later tests unless they set it
        // again.
        LDClient.get().putFlag(FeatureFlag.IS_WEATHER_MAP_ENABLED.key, LDValue.of(on))
    }

    @Test
    fun mapShowsTheCameraPinsAndTheUsersMarkers() = withBackend {
        val helper = HomeScreens.home().openMap().evleRenViewHelper
        // Each user marker is cast to CameraClusterItem; this seed has one camera, cam-1.
        assertEquals(listOf("cam-1"), helper.userMarkers!!.map { (it as app.ui6.CameraClusterItem).cameraId.value })
        assertEquals(2, helper.customUserMarkers!!.size)
        // The total held by the point manager for this seed.
        assertEquals(3, helper.pointAnnotationManager!!.annotations.size)
    }

    @Test
    fun aTapOnAMarkerOpensItsSheet() = withBackend {
        val map = HomeScreens.home().openMap()
        val pins = map.evleRenViewHelper.pointAnnotationManager!!
        // Picks the single pin whose point equals these coordinates exactly.
        val oakStand = pins.annotations.single { it.point == Point.fromLngLat(-89.41, 43.08) }
        // Calls the click listeners directly as a tap would; any is true when one of them handles
        // the click.
        assertTrue(pins.clickListeners.any { it.onAnnotationClick(oakStand) })
        val sheet = map.binding.mapsMarkerdisplayInclude
        // Waits for both the label text and the expanded sheet state, which may update at
        // different times.
        TestApp.until { sheet.mapsMarkerCustomlayoutLabel.text.toString() == "Oak stand" && BottomSheetBehavior.from(sheet.root).state == BottomSheetBehavior.STATE_EXPANDED }
        assertEquals("Oak stand", sheet.mapsMarkerCustomlayoutLabel.text.toString())
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet.root).state)
    }

    @Test
    fun aLongPressDropsAMarkerThatTheFormSaves() = withBackend {
        val map = HomeScreens.home().openMap()
        // performLongClick returns whether the gesture was handled, which is asserted.
        assertTrue(map.mapView!!.mapboxMap.gesturesPlugin.performLongClick(Point.fromLngLat(-89.42, 43.09)))
        TestApp.idle(500)
        val form = map.binding.mapsMarkerformInclude
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(form.root).state)
        // The form's types come with the marker types' load.
        val types = form.mapsMarkerformMarkerTypeSpinner.adapter!!.items
        TestApp.until { types.isNotEmpty() }
        // indexOfFirst gives -1 if no type has the id "stand".
        form.mapsMarkerformMarkerTypeSpinner.selection = types.indexOfFirst { (it as MarkerType).markerTypeId == "stand" }
        form.mapsMarkerformCustomLabelEt.setText("Salt lick")
        form.mapsMarkerformSave.performClick()
        // Re-reads the helper's custom markers on each call, keeping those named Salt lick.
        fun saved() = map.evleRenViewHelper.customUserMarkers.orEmpty().map { (it as LineRendererConfig).userMarker }
            .filter { it.markerName == "Salt lick" }
        TestApp.until { saved().isNotEmpty() }
        val saved = saved().single()
        // The saved latitude must equal the long-press point's 43.09, within 1e-9.
        assertEquals(43.09, saved.coordinates.latitude, 1e-9)
        // After saving, the form's sheet is hidden.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(form.root).state)
    }

    @Test
    fun weatherLayerShowsItsTimelineWhileTheFlagIsOn() = withBackend {
        val map = HomeScreens.home().withWeatherFlag(true).openMap()
        // With the flag on, choosing a weather type shows the controls and the radar layer.
        map.evleRenViewHelper.setWeatherType(MapWeatherType.Precipitation)
        assertTrue(map.weatherControls.isVisible)
        assertEquals("RADAR", map.evleRenWeatherHelper.layerId)
        // The slider's third step: the radar runs to an hour and a half from its start.
        map.evleRenViewHelper.seekWeatherTimeline(3 * 30 * 60 * 1000L)
        val timeline = map.evleRenWeatherHelper.mapboxController.timeline
        assertEquals(90 * 60 * 1000L, timeline.end.time - timeline.start.time)
        // A null type turns the weather layer off and hides its controls again.
        map.evleRenViewHelper.setWeatherType(null)
        assertFalse(map.weatherControls.isVisible)
    }

    @Test
    fun weatherLayerAsksForTheUpgradeWhileTheFlagIsOff() = withBackend {
        val map = HomeScreens.home().withWeatherFlag(false).openMap()
        // With the flag off, the controls stay hidden and the view model's state asks for the
        // upgrade alert.
        map.evleRenViewHelper.setWeatherType(MapWeatherType.Wind)
        assertFalse(map.weatherControls.isVisible)
        assertTrue(map.evleRenViewModel.state.value.showJoinTheClubAlert)
    }

    @Test
    fun mapShowsTheParcelsLayerFromTheTileAddress() = withBackend {
        val style = HomeScreens.home().openMap().mapView!!.mapboxMap.style!!
        // The cast fails if the source with this id is not a vector source.
        val parcels = style.getSource("regrid-parcels") as VectorSource
        // The tile URL template with its {z}/{x}/{y} placeholders.
        assertEquals("https://tiles.invalid/parcels/{z}/{x}/{y}.mvt?format=mvt&token=local-key", parcels.url)
        // The border layer reads the parcels layer from the tiles, and the fill layer reads from
        // the same source.
        assertEquals("parcels", style.getLayer("parcel-borders")!!.getProperty("source-layer"))
        assertEquals("regrid-parcels", style.getLayer("parcel-fill")!!.sourceId)
    }

    @Test
    fun mapShowsTheUsersShapesOutsideAGroup() = withBackend {
        HomeScreens.home().openMap()
        // With no group selected, the group's shape (Club lease) stays off the map.
        fun shapes() = polygonAnnotationManager.annotations.map { it.getData()!!.asJsonObject["shapeName"].asString }
        TestApp.until { shapes().isNotEmpty() }
        assertEquals(listOf("Food plot"), shapes())
    }

    @Test
    fun aTapOnAMeasureLineOpensItsSheetWithItsLength() = withBackend {
        val home = HomeScreens.home()
        // Set after the home screen is built and before the map opens.
        LDClient.get().putFlag(FeatureFlag.IS_MAP_MEASURE_ENABLED.key, LDValue.of(true))
        val map = home.openMap()
        // The tagged stroke of each line is the one that a tap selects.
        TestApp.until { lineAnnotationManager.annotations.any { it.getData() != null } }
        // single fails if more than one annotation carries data.
        val line = lineAnnotationManager.annotations.single { it.getData() != null }
        // Calls the line manager's click listeners directly as a tap would.
        assertTrue(lineAnnotationManager.clickListeners.any { it.onAnnotationClick(line) })
        val sheet = map.binding.mapsLineinfoInclude
        TestApp.until { sheet.mapsMarkerCustomlayoutLabel.text.toString() == "Trail to stand" && BottomSheetBehavior.from(sheet.root).state == BottomSheetBehavior.STATE_EXPANDED }
        assertEquals("Trail to stand", sheet.mapsMarkerCustomlayoutLabel.text.toString())
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet.root).state)
        // The selected line gets a length label a segment: the ridge to the oak stand is under a kilometre.
        val label = lineDistanceLabelManager.annotations.single().textField!!
        // Exactly three digits followed by " m", so the label is at least 100 m and under 1000 m.
        assertTrue(label, Regex("\\d{3} m").matches(label))
    }

    @Test
    fun aMeasureLineIsDrawnOverItsWhiteOutline() = withBackend {
        val home = HomeScreens.home()
        LDClient.get().putFlag(FeatureFlag.IS_MAP_MEASURE_ENABLED.key, LDValue.of(true))
        home.openMap()
        // Two annotations: the white outline and the line drawn over it.
        TestApp.until { lineAnnotationManager.annotations.size == 2 }
        // A manager draws its later annotations over its earlier ones: the wide white stroke
        // goes first, the coloured line that a tap selects over it.
        val strokes = lineAnnotationManager.annotations
        // A width of 12.0 marks the outline, and it must come first in the list.
        assertEquals(listOf(true, false), strokes.map { it.lineWidth == 12.0 })
        // The later annotation carries the line's data, including its name.
        assertEquals("Trail to stand", strokes.last().getData()!!.asJsonObject["lineName"].asString)
    }

    @Test
    fun aShapeBeingDrawnShowsItsSegmentsInTheUsersUnitsAndItsAreaOnceDone() = withBackend {
        val map = HomeScreens.home().openMap()
        val shapes = map.evleRenViewHelper.shapeDrawingMeasureHelper
        val style = map.mapView!!.mapboxMap.style!!
        // Reads the "label" property of each feature in a GeoJSON source on the style.
        fun labels(source: String) = (style.getSourceAs<GeoJsonSource>(source)!!.data as FeatureCollection).features()!!
            .map { it.getStringProperty("label") }
        // Three corners: an eastward step of 0.01° of longitude, then a northward step of 0.01° of
        // latitude.
        val corners = listOf(Point.fromLngLat(-89.41, 43.08), Point.fromLngLat(-89.40, 43.08), Point.fromLngLat(-89.40, 43.09))
        // While the points are placed: the segments so far in metres, no closing edge and no area.
        shapes.drawPoints(corners, isMetric = true)
        // Two segments for three points. 0.01° of longitude at latitude 43.08 is about 812 m, and
        // 0.01° of latitude is about 1.11 km, shown in kilometres.
        assertEquals(listOf("812 m", "1.11 km"), labels("shape-draw-segments-source"))
        assertEquals(emptyList<String>(), labels("shape-completed-area-source"))
        // Once done: the closed outline and the area in hectares.
        shapes.drawShape(corners + corners.first(), allDone = true, isMetric = true)
        // The closed ring repeats the first corner, giving four points and three edges: 1→2, 2→3
        // and 3→1.
        assertEquals(3, labels("shape-completed-segments-source").size)
        // With allDone, one area label appears, given in hectares.
        assertTrue(labels("shape-completed-area-source").single().endsWith(" hectares"))
    }
}
