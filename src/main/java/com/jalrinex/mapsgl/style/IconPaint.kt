/*
 * Groups icon paint values: overlap, anchor, offset, padding and rotation default to constants,
 * while image and size stay null unless set.
 */
package com.jalrinex.mapsgl.style

import app.request.model.Anchor
import app.request.model.Point2
import expression.ConstantValue
import expression.PaintValue

data class IconPaint(
    var allowOverlap: PaintValue = ConstantValue(false),
    var image: PaintValue? = null,
    var size: PaintValue? = null,
    var anchor: PaintValue = ConstantValue(Anchor.CENTER),
    var offset: PaintValue = ConstantValue(Point2()),
    var padding: PaintValue = ConstantValue(0.0),
    var rotation: PaintValue = ConstantValue(0.0),
) {
}
