/*
 * Holds a fill style's opacity as one read-only Double value.
 */
package com.jalrinex.mapsgl.style

internal data class FillStyleSpec(
    val opacity: Double
)
