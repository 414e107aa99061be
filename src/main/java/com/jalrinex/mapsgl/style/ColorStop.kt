package com.jalrinex.mapsgl.style

import graphics.Alignment
import graphics.ColorConstants

import android.graphics.Color

import androidx.annotation.Keep

/**
 * Represents a color at a specific value position in a color scale.
 */
@Keep
data class ColorStop(
    /**
     * The value position of this stop in the color scale.
     */
    val value: Double,
    /**
     * The color at this stop.
     */
    val color: ColorConstants
) {
    /**
     * Initializes a color stop with a hex color, with or without a leading '#'.
     */
    constructor(value: Double, hexColor: String) : this(
        value,
        Alignment.fromArgb(Color.parseColor(if (!hexColor.startsWith("#")) "#$hexColor" else hexColor))
    )
}
