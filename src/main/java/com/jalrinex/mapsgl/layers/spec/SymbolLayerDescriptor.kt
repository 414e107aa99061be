package com.jalrinex.mapsgl.layers.spec

import expression.RawExpression
import com.jalrinex.mapsgl.style.IconPaint
import com.jalrinex.mapsgl.style.SymbolLayerPaint
import app.request.model.LayerType

/**
 * Descriptor for a symbol layer that renders icons from vector tile features
 *
 * @property id Unique identifier for this layer instance
 * @property source Vector tile source endpoint
 * @property sourceLayer Layer ID within the vector tile source
 * @property filter Expression that restricts which features are rendered
 * @property paint Symbol rendering properties
 * @property type Layer render type (symbol)
 */
data class SymbolLayerDescriptor(
    override var id: String,
    override var source: String,
    override var sourceLayer: String? = null,
    override var paint: SymbolLayerPaint = SymbolLayerPaint(
        overrides = emptyList(),
        particles = IconPaint(),
    ),
    override var filter: RawExpression? = null,
) : VectorLayerDescriptor<SymbolLayerPaint> {
    /**
     * Fixed to symbol; being in the body, it plays no part in equals, hashCode or copy, unlike id,
     * source, sourceLayer, paint and filter.
     */
    override val type: LayerType = LayerType.symbol
}
