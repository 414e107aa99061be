/*
 * Named particle density levels, each holding a float value rising from 0 to 142.
 */
package com.jalrinex.mapsgl.style

enum class ParticleDensity(val value: Float) {
    COUNT(0f),
    MINIMAL(12f),
    LOW(30f),
    NORMAL(60f),
    HIGH(90f),
    EXTREME(142f),
}
