package com.jalrinex.mapsgl.style

import com.jalrinex.mapsgl.layers.spec.StyleJSON

/**
 * Represents styling for polygon-based modules.
 */
data class FillLayerPaint(
    /**
     * The layer opacity.
     */
    override var opacity: Float = 1f,
    /**
     * Represents a fill object that surfaces polygon values.
     */
    var fill: FillPaint,
    /**
     * Represents the border outline for a polygon.
     */
    var stroke: StrokePaint? = null
) : VectorLayerPaint {
    override fun asStyleJSON(
        id: String,
        source: String,
        sourceLayer: String?
    ): StyleJSON = StyleJSON(id, StyleJSON.LayerType.FILL, source, sourceLayer).also {
        it.fillColor = this.fill.color
        // Only the fill's own opacity goes into the style; the layer opacity is not written here.
        it.fillOpacity = this.fill.opacity
        // Only the stroke color is copied, and it stays null without a stroke.
        it.fillOutlineColor = this.stroke?.color
    }
}
