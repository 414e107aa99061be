package com.jalrinex.mapsgl.layers.spec

import com.jalrinex.mapsgl.style.RasterLayerPaint
import com.jalrinex.mapsgl.types.DataQuality
import app.request.model.LayerType

/**
 * Descriptor for a raster layer
 *
 * @property id Unique identifier for this layer instance
 * @property source Layer type for the raster data source
 * @property quality Quality level for source data requests
 * @property paint Configuration for raster visual appearance
 * @property type Layer render type (raster)
 */
data class RasterLayerDescriptor<RasterPaint>(
    override var id: String,
    override var source: String,
    override var quality: DataQuality = DataQuality.exact,
    // Fully qualified: the type parameter shadows the style class name
    override var paint: RasterLayerPaint =
        RasterLayerPaint(raster = com.jalrinex.mapsgl.style.RasterPaint())
) : BitmapLayerDescriptor<RasterLayerPaint> {
    /**
     * Not a constructor parameter, so every raster descriptor starts with NONE, copy() resets it
     * to NONE, and equality ignores it.
     */
    override var mask: MaskLayerKind = MaskLayerKind.NONE
    override val type: LayerType = LayerType.raster
}
