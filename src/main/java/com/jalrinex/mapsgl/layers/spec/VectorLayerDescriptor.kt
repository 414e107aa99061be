package com.jalrinex.mapsgl.layers.spec

import app.color2.LayerPaint
import expression.RawExpression

/**
 * Base interface for layers that render vector tile features
 */
sealed interface VectorLayerDescriptor<P : LayerPaint> : LayerDescriptor<P> {
    /** Layer ID within the vector tile source */
    var sourceLayer: String?

    /** Expression that restricts which features are rendered */
    var filter: RawExpression?
}
