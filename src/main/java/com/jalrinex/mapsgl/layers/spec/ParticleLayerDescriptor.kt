package com.jalrinex.mapsgl.layers.spec

import com.jalrinex.mapsgl.style.ParticleLayerPaint
import com.jalrinex.mapsgl.style.ParticlePaint
import com.jalrinex.mapsgl.style.SamplePaint
import com.jalrinex.mapsgl.types.DataQuality
import app.request.model.LayerType

/**
 * Descriptor for a particle layer
 *
 * @property id Unique identifier for this layer instance
 * @property source Layer type for the sampled data source
 * @property quality Quality level for source data requests
 * @property paint Configuration for sample field and particle rendering
 * @property mask Mask applied to the layer
 * @property type Layer render type (particles)
 */
data class ParticleLayerDescriptor(
    override var id: String,
    override var source: String,
    override var quality: DataQuality = DataQuality.exact,
    override var paint: ParticleLayerPaint =
        ParticleLayerPaint(sampling = SamplePaint(), particles = ParticlePaint()),
    override var mask: MaskLayerKind = MaskLayerKind.NONE,
) : BitmapLayerDescriptor<ParticleLayerPaint> {
    /**
     * Declared in the body rather than the constructor, so type is left out of equals, hashCode,
     * copy and toString and always reads particles.
     */
    override val type: LayerType = LayerType.particles
}
