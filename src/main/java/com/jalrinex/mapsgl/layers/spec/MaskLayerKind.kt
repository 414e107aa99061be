package com.jalrinex.mapsgl.layers.spec

/**
 * Which part of the map a weather layer is masked to: land only, water only, or no mask.
 */
enum class MaskLayerKind {
    LAND,
    WATER,
    NONE,
}
