/*
 * Holds a polygon together with a separate list of points.
 */
package evleren

import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon

data class EvleRenShape(
    val polygon: Polygon,
    val points: List<Point>
)
