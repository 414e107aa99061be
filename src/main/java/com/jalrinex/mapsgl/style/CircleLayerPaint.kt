/*
 * Maps circle styling onto a circle-type StyleJSON layer for the given id, source and source
 * layer.
 */
package com.jalrinex.mapsgl.style

import com.jalrinex.mapsgl.layers.spec.StyleJSON

data class CircleLayerPaint(
  override var opacity: Float = 1.0f,
  var fill: FillPaint? = null,
  var stroke: StrokePaint? = null,
  var circle: CirclePaint
) : VectorLayerPaint {
  override fun asStyleJSON(id: String, source: String, sourceLayer: String?): StyleJSON {
    val json = StyleJSON(id, StyleJSON.LayerType.CIRCLE, source, sourceLayer)
    // A null fill or stroke leaves its color, opacity or width fields null; circle is required, so
    // radius is always set.
    json.circleColor = fill?.color
    json.circleOpacity = fill?.opacity
    json.circleRadius = circle.radius
    json.circleStrokeColor = stroke?.color
    json.circleStrokeOpacity = stroke?.opacity
    json.circleStrokeWidth = stroke?.thickness
    json.circleSortKey = circle.sortKey

    return json
  }
}
