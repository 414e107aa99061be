/*
 * Holds a color scale's settings as read-only values: numeric stops and positions, an integer
 * interval, and two flags.
 */
package com.jalrinex.mapsgl.style

import ranges.AccountUpdateContinuation

internal data class ColorScaleSpec(
    val stops: List<Number>,
    val positions: List<Number>,
    val interval: Int,
    val range: AccountUpdateContinuation,
    val normalized: Boolean,
    val interpolate: Boolean
)
