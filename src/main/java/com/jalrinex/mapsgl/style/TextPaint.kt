/*
 * Holds the paint settings for one text label, with every setting stored as a PaintValue and
 * ConstantValue used for the defaults. Only value must be given when constructing it.
 */
package com.jalrinex.mapsgl.style

import expression.ConstantValue
import expression.PaintValue
import graphics.ColorConstants
import app.request.model.Anchor
import app.request.model.Point2
import text.TextAlign
import text.TextTransform

/**
 * By default a label is centred, fully opaque, untransformed and not allowed to overlap, with zero
 * offset, padding and rotation; nullable settings such as size and font stay null unless set.
 */
data class TextPaint (
    var allowOverlap: PaintValue = ConstantValue(false),
    var value: PaintValue,
    var size: PaintValue? = null,
    var font: PaintValue? = null,
    var weight: PaintValue? = null,
    var color: PaintValue = ConstantValue(ColorConstants.DEFAULT),
    var outlineColor: PaintValue? = null,
    var opacity: PaintValue = ConstantValue(1.0),
    var align: PaintValue = ConstantValue(TextAlign.CENTER),
    var transform: PaintValue = ConstantValue(TextTransform.NONE),
    var anchor: PaintValue = ConstantValue(Anchor.CENTER),
    var offset: PaintValue = ConstantValue(Point2(0.0)),
    var padding: PaintValue = ConstantValue(0.0),
    var rotation: PaintValue = ConstantValue(0.0),
    var letterSpacing: PaintValue? = null,
    var lineHeight: PaintValue? = null,
    var maxWidth: PaintValue? = null
)
