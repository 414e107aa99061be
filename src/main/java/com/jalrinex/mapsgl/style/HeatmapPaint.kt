/*
 * Holds a heatmap's four paint values, each a PaintValue, with defaults supplied for any not
 * passed in.
 */
package com.jalrinex.mapsgl.style

import util.interpolateLinear
import expression.ConstantValue
import expression.ExpressionValue
import expression.PaintValue
import expression.RawExpression

data class HeatmapPaint(
    var color: PaintValue = ExpressionValue(defaultHeatmapColor()),
    var intensity: PaintValue = ConstantValue(2.0),
    var radius: PaintValue = ConstantValue(20.0),
    var weight: PaintValue = ConstantValue(2.0)
) {
}

// Color ramp over heatmap density, from transparent through blue, green and yellow to red.
private fun defaultHeatmapColor(): RawExpression {
    // Each pair maps a heatmap-density stop to a color string, with stops ascending from 0.0 to
    // 1.0.
    return RawExpression.interpolateLinear(
        listOf("heatmap-density"),
        listOf(
            0.0 to "rgba(0, 0, 0, 0)",
            0.2 to "rgba(0, 0, 255, 0.2)",
            0.45 to "rgba(0, 255, 0, 0.5)",
            0.85 to "rgba(255, 255, 0, 1)",
            1.0 to "rgba(255, 0, 0, 1)"
        )
    )
}
