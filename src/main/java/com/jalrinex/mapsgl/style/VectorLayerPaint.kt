/*
 * Vector layer paint exposes a settable opacity and builds StyleJSON from an id, a source and a
 * source layer.
 */
package com.jalrinex.mapsgl.style

import com.jalrinex.mapsgl.layers.spec.StyleJSON
import app.color2.LayerPaint

interface VectorLayerPaint : LayerPaint {
    override var opacity: Float
    fun asStyleJSON(id: String, source: String, sourceLayer: String): StyleJSON
}
