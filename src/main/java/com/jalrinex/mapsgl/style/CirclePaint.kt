/*
 * Holds a circle's radius, defaulting to constant 6.0, and an optional sort key.
 */
package com.jalrinex.mapsgl.style

import expression.ConstantValue
import expression.PaintValue

data class CirclePaint(
  var radius: PaintValue = ConstantValue(6.0),
  var sortKey: PaintValue? = null
)
