/*
 * Turns a StrokePaint into a line-type StyleJSON for the given id, source and optional source
 * layer.
 */
package com.jalrinex.mapsgl.style

import com.jalrinex.mapsgl.layers.spec.StyleJSON

data class LineLayerPaint(
    override var opacity: Float = 1f,
    var stroke: StrokePaint,
) : VectorLayerPaint {
    /**
     * Returns a new style object on each call, copying the stroke's color and opacity straight
     * across.
     */
    override fun asStyleJSON(id: String, source: String, sourceLayer: String?): StyleJSON {
        val styleJSON = StyleJSON(id, StyleJSON.LayerType.LINE, source, sourceLayer)
        styleJSON.lineColor = stroke.color
        styleJSON.lineOpacity = stroke.opacity
        // Stroke thickness becomes the style's line width.
        styleJSON.lineWidth = stroke.thickness
        return styleJSON
    }
}
