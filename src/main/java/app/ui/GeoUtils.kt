package app.ui

import com.mapbox.geojson.Point

object GeoUtils {
// Shoelace formula; the sign of the result follows the winding order of the points.
fun polygonArea(polygon: List<Point>): Double {
    // Fewer than three points enclose no area, and empty lists return zero.
    if (polygon.size < 3) {
        return 0.0
    }
    var area = 0.0
    for (i in polygon.indices) {
        val pt0 = polygon[i]
        // The index wraps, so the last point pairs with the first and closes the ring.
        val pt1 = polygon[(i + 1) % polygon.size]
        area += pt0.longitude() * pt1.latitude() - pt1.longitude() * pt0.latitude()
    }
    return area / 2.0
}
}
