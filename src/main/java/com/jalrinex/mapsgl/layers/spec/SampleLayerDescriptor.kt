package com.jalrinex.mapsgl.layers.spec

import com.jalrinex.mapsgl.style.SampleLayerPaint
import com.jalrinex.mapsgl.style.SamplePaint
import com.jalrinex.mapsgl.types.DataQuality
import app.request.model.LayerType

/**
 * Descriptor for a sample layer
 *
 * @property id Unique identifier for this layer instance
 * @property source Layer type for the sampled data source
 * @property quality Quality level for source data requests
 * @property paint Configuration for sample field visual appearance
 * @property mask Mask applied to the layer
 * @property type Layer render type (sample)
 */
data class SampleLayerDescriptor(
    override var id: String,
    override var source: String,
    override var quality: DataQuality = DataQuality.exact,
    override var paint: SampleLayerPaint = SampleLayerPaint(sampling = SamplePaint()),
    override var mask: MaskLayerKind = MaskLayerKind.NONE,
) : BitmapLayerDescriptor<SampleLayerPaint> {
    /**
     * Body property, so it is excluded from equals, hashCode and copy and always stays sample for
     * this class.
     */
    override val type: LayerType = LayerType.sample
}
