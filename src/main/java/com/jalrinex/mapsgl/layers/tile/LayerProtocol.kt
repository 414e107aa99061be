/*
 * Declares a layer's identifier and GeoJSON source, plus its changeable viewport, data quality and
 * timing settings.
 */
package com.jalrinex.mapsgl.layers.tile

import geojson.GeoJsonSource

import com.jalrinex.mapsgl.geo.Viewport
import com.jalrinex.mapsgl.types.DataQuality

interface LayerProtocol {
    val id: String
    val source: GeoJsonSource
    var viewport: Viewport
    var quality: DataQuality
    var timing: LayerTiming
}
