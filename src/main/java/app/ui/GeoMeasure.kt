/*
 * Measures Mapbox point lists with Turf, giving area in square meters and length in meters, and
 * formats such numbers as unit strings chosen by magnitude. The functions share no state, and too
 * few points or a Turf failure yield 0.
 */
package app.ui

import android.graphics.Color
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfMeasurement
import java.util.Locale
import kotlin.math.floor

//--------------------------------------------------------------------------------------------------
// Geometry & formatting helpers
//--------------------------------------------------------------------------------------------------
/** Polygon area in square meters (0 for <3 points or on failure). */
internal fun polygonArea(points: List<Point>): Double {
    // A ring needs three corners to enclose area, so two points or fewer give 0 without calling
    // Turf.
    if (points.size < 3) return 0.0
    return try {
        // The points become the polygon's single outer ring, and any exception while building or
        // measuring it returns 0.
        val polygon = Polygon.fromLngLats(listOf(points)) // one ring
        val feature = Feature.fromGeometry(polygon)
        TurfMeasurement.area(feature)
    } catch (e: Exception) {
        0.0
    }
}

/** Polyline length in meters; optionally closes the ring. */
internal fun pathLength(points: List<Point>, closed: Boolean): Double {
    if (points.size < 2) return 0.0
    var total = 0.0
    for (i in 0 until points.size - 1) {
        total += TurfMeasurement.distance(points[i], points[i + 1], "meters")
    }
    // The last-to-first segment is added only for three or more points, so two points are never
    // counted twice.
    if (closed && points.size >= 3) {
        total += TurfMeasurement.distance(points.last(), points.first(), "meters")
    }
    return total
}

/** Open polyline length (not closing the ring). */
internal fun openPathLength(points: List<Point>): Double = pathLength(points, closed = false)

/** CSS-style rgba(...) from ARGB int. */
internal fun rgbaString(argb: Int): String {
    val r = Color.red(argb)
    val g = Color.green(argb)
    val b = Color.blue(argb)
    val a = Color.alpha(argb) / 255.0
    return "rgba(${r},${g},${b},${a})"
}

/** Format area in hectares or acres. */
internal fun formatArea(areaM2: Double, asHectares: Boolean): String {
    return if (asHectares) {
        val ha = areaM2 / 10_000.0
        String.format(Locale.getDefault(), "%.2f hectares", ha)
    } else {
        // 20,000 m² is 2 hectares, shown as 4.94 acres.
        val ac = (areaM2 / 10_000.0) * 2.471
        String.format(Locale.getDefault(), "%.2f acres", ac)
    }
}

/** Format distance in m/km (metric) or ft/yd/mi. */
internal fun formatDistance(meters: Double, metric: Boolean): String {
    return if (metric) {
        // Meters are truncated below 1000, so 999.9 shows as 999 m, while 3000 shows as 3 km and
        // 2500 as 2.50 km.
        if (meters == 0.0 || meters < 1000) {
            String.format(Locale.getDefault(), "%d m", meters.toInt())
        } else {
            val km = meters / 1000.0
            if (km == floor(km)) String.format(Locale.getDefault(), "%d km", km.toLong())
            else String.format(Locale.getDefault(), "%.2f km", km)
        }
    } else {
        val ft = meters * 3.28084
        val yd = ft / 3.0
        // 100 m is 328.08 ft, past the 300 ft limit, so it shows as 109 yd, and 1000 m reaches
        // 1094 yd and shows as 0.62 mi.
        when {
            ft == 0.0 || ft < 300 -> String.format(Locale.getDefault(), "%d ft", ft.toInt())
            yd < 1000 -> String.format(Locale.getDefault(), "%d yd", yd.toInt())
            else -> {
                val mi = ft / 5280.0
                if (mi == floor(mi)) String.format(Locale.getDefault(), "%d mi", mi.toLong())
                else String.format(Locale.getDefault(), "%.2f mi", mi)
            }
        }
    }
}
