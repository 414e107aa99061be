package com.jalrinex.mapsgl.style

import expression.ConstantValue
import expression.PaintValue

import graphics.ColorConstants

/**
 * Represents a fill object that surfaces polygon values.
 */
data class FillPaint(
    /**
     * The color value to use when displaying the corresponding data.
     */
    var color: PaintValue = ConstantValue(ColorConstants(ColorConstants.DEFAULT)),
    /**
     * The pattern to use when displaying the corresponding data.
     */
    var pattern: PaintValue? = null,
    /**
     * The opacity of the fill.
     */
    var opacity: PaintValue = ConstantValue(1.0)
)
