package com.jalrinex.mapsgl.style

/**
 * Options for configuring a color scale.
 *
 * All properties are mutable to allow configuration.
 */
data class ColorScaleOptions(
    /**
     * The color stop values of the scale.
     */
    var stops: List<Any> = emptyList(),
    /**
     * Values used with the stops to explicitly define the color positions.
     */
    var positions: List<Double>? = null,
    /**
     * The interval between the values to display within the range, e.g. for 30C and 35C the interval is 5.
     */
    var interval: Double = 0.0,
    /**
     * The range of values we want to display.
     */
    var range: ClosedRange<Double>? = null,
    /**
     * Specifies if the data is normalized.
     */
    var normalized: Boolean = false,
    /**
     * Specifies if values are interpolated.
     */
    var interpolate: Boolean = true,
    /**
     * A list of color masks applied to the scale.
     */
    var masks: List<ColorMaskOptions>? = null,
    /**
     * Specifies if values round down to the nearest step.
     */
    var roundDown: Boolean = false
)
