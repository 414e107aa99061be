/*
 * Builds temperature and wind-particle layer configurations by wrapping default paint settings in
 * a GenericLayerWrapper. Each call constructs new paint objects, so configurations returned by
 * separate calls share no paint instances.
 */
package com.jalrinex.mapsgl.layers.spec

import com.jalrinex.mapsgl.style.ParticleLayerPaint
import com.jalrinex.mapsgl.style.ParticlePaint
import com.jalrinex.mapsgl.style.SampleLayerPaint
import com.jalrinex.mapsgl.style.SamplePaint

object WeatherService2 {
    fun Temperatures2(service: Any): TemperaturesConfiguration {

        val defaultPaint = SamplePaint()

        // Create a generic wrapper with a fully opaque default sample paint
        val descriptor = GenericLayerWrapper(
            SampleLayerPaint(
                1.0f,
                sampling = defaultPaint,
            )
        )

        return TemperaturesConfiguration(descriptor)
    }

    fun WindParticles2(service: Any): WindParticlesConfiguration {

        // Unlike the temperature configuration, which takes only sample paint, the particle paint
        // needs both a sample field and particle settings.
        val defaultSampling = SamplePaint()
        val defaultParticles = ParticlePaint()

        // Create generic wrapper with specific particle paint
        val descriptor = GenericLayerWrapper(
            ParticleLayerPaint(
                1.0f,
                sampling = defaultSampling,
                particles = defaultParticles
            )
        )

        return WindParticlesConfiguration(descriptor)
    }
}
