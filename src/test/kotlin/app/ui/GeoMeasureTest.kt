package app.ui

import com.mapbox.geojson.Point
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The measurements that the map's line and shape tools show. */
class GeoMeasureTest {
    // About 1,112 m between neighbours along the equator and the meridian.
    private val corner = Point.fromLngLat(0.0, 0.0)
    private val east = Point.fromLngLat(0.01, 0.0)
    private val northEast = Point.fromLngLat(0.01, 0.01)

    @Before
    fun locale() = Locale.setDefault(Locale.US)

    @Test
    fun lineLengthIsShownInTheUserUnits() {
        val open = pathLength(listOf(corner, east, northEast), closed = false)
        assertEquals("2.22 km", formatDistance(open, metric = true))
        assertEquals("1.38 mi", formatDistance(open, metric = false))
        // A closed shape adds the leg from the last point back to the first.
        assertEquals("3.80 km", formatDistance(pathLength(listOf(corner, east, northEast), closed = true), true))
        // Two points make no closing leg.
        assertEquals(pathLength(listOf(corner, east), false), pathLength(listOf(corner, east), true), 0.0)
    }

    @Test
    fun distanceUnitsChangeAtTheirThresholds() {
        assertEquals("999 m", formatDistance(999.9, true))
        assertEquals("1 km", formatDistance(1000.0, true))
        assertEquals("295 ft", formatDistance(90.0, false))
        assertEquals("109 yd", formatDistance(100.0, false))
        assertEquals("0 m", formatDistance(0.0, true))
    }

    @Test
    fun shapeAreaIsInHectaresOrAcres() {
        val area = polygonArea(listOf(corner, east, northEast, corner))
        assertEquals("61.96 hectares", formatArea(area, true))
        assertEquals("153.10 acres", formatArea(area, false))
        // Fewer than three points enclose nothing.
        assertEquals(0.0, polygonArea(listOf(corner, east)), 0.0)
    }
}
