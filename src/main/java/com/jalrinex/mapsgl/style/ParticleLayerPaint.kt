/*
 * Bundles layer opacity with sample and particle paint and defines no methods of its own.
 */
package com.jalrinex.mapsgl.style

import app.color2.LayerPaint

data class ParticleLayerPaint(
    override var opacity: Float = 1f,
    var sample: SamplePaint,
    var particle: ParticlePaint,
) : LayerPaint {
}
