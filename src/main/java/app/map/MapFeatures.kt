package app.map

import app.map.advanced.ShapeLayerHelper
import com.mapbox.geojson.FeatureCollection

/**
 * The features a map source is created with: none. Sources are filled once their data arrives,
 * like the shape sources, which start from the same empty collection.
 */
object MapFeatures {
    val featureCollection: FeatureCollection get() = ShapeLayerHelper.EMPTY_COLLECTION
}
