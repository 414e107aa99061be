/*
 * Builds a heatmap-type StyleJSON from a HeatmapPaint: asStyleJSON makes a new style object for
 * the given id, source and optional source layer, then copies the heatmap paint values onto it.
 */
package com.jalrinex.mapsgl.style

import com.jalrinex.mapsgl.layers.spec.StyleJSON

data class HeatmapLayerPaint(
    override var opacity: Float = 1f,
    var heatmap: HeatmapPaint,
) : VectorLayerPaint {

    /**
     * Each call returns a newly built StyleJSON.
     */
    override fun asStyleJSON(id: String, source: String, sourceLayer: String?): StyleJSON {
        val styleJSON = StyleJSON(id, StyleJSON.LayerType.HEATMAP, source, sourceLayer)
        styleJSON.heatmapColor = heatmap.color
        styleJSON.heatmapIntensity = heatmap.intensity
        styleJSON.heatmapRadius = heatmap.radius
        styleJSON.heatmapOpacity = heatmap.weight
        return styleJSON
    }
}
