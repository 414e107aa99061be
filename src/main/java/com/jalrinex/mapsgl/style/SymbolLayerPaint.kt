/*
 * Converts symbol-layer paint settings into a symbol-type StyleJSON layer. Icon properties come
 * from icon, fill and stroke, and text properties come from the first text entry. When there are
 * several text entries, their values are joined into one format expression with a font scale for
 * each entry. Stroke thickness sets both the icon halo width and the text halo width.
 */
package com.jalrinex.mapsgl.style

import com.jalrinex.mapsgl.layers.spec.StyleJSON
import expression.ConstantValue
import expression.ExpressionValue
import expression.PaintValue
import expression.RawExpression
import app.color2.TextFormatOptions

data class SymbolLayerPaint(
    override var opacity: Float = 1f,
    var fill: FillPaint? = null,
    var stroke: StrokePaint? = null,
    var icon: IconPaint = IconPaint(),
    var text: List<TextPaint> = listOf()
) : VectorLayerPaint {

    /**
     * Builds a new StyleJSON on each call, passing id, source and sourceLayer straight through.
     * Icon colour, halo and opacity stay null when fill or stroke is null.
     */
    override fun asStyleJSON(id: String, source: String, sourceLayer: String?): StyleJSON =
        StyleJSON(id, StyleJSON.LayerType.SYMBOL, source, sourceLayer).apply {
            iconAllowOverlap = icon.allowOverlap
            iconAnchor = icon.anchor
            iconColor = fill?.color
            iconHaloColor = stroke?.color
            iconHaloWidth = stroke?.thickness
            iconImage = icon.image
            iconOffset = icon.offset
            iconOpacity = fill?.opacity
            iconPadding = icon.padding
            iconRotate = icon.rotation
            iconSize = icon.size

            // With an empty text list, no text property is set at all.
            val baseStyle = text.firstOrNull()
            baseStyle?.let {
                // Several text entries are merged into one "format" expression, each scaled
                // by its size relative to the first entry and followed by a line break.
                val textField = if (text.size > 1) {
                    // A size counts only if its value is a Double; otherwise 12.0 is used. For
                    // example, a base of 12 and an entry of 18 give a scale of 1.5.
                    val baseSize = baseStyle.size?.value as? Double ?: 12.0
                    val parts = mutableListOf<Pair<PaintValue, TextFormatOptions>>()
                    text.forEach { style ->
                        val size = style.size?.value as? Double ?: 12.0
                        val scale = size / baseSize
                        parts.addAll(
                            listOf(
                                (style.value to TextFormatOptions(scale)),
                                (ConstantValue("\n") to TextFormatOptions(scale))
                            )
                        )
                    }
                    ExpressionValue(
                        RawExpression(
                            buildList {
                                add("format")
                                parts.forEach { (value, format) ->
                                    value.value?.let { add(it) }
                                    add(buildMap<String, Any> {
                                        put("font-scale", format.fontScale)
                                    })
                                }
                            }
                        )
                    )
                } else baseStyle.value
                this.textField = textField
                textAllowOverlap = baseStyle.allowOverlap
                textAnchor = baseStyle.anchor
                textColor = baseStyle.color
                textHaloColor = baseStyle.outlineColor
                // The halo blur is fixed at 0.5, whatever the entries set.
                textHaloBlur = ConstantValue(0.5)
                // The halo width defaults to 1.0 when there is no stroke.
                textHaloWidth = stroke?.thickness ?: ConstantValue(1.0)
                textJustify = baseStyle.align
                textLetterSpacing = baseStyle.letterSpacing
                textLineHeight = baseStyle.lineHeight
                textMaxWidth = baseStyle.maxWidth
                textOffset = baseStyle.offset
                textOpacity = baseStyle.opacity
                textPadding = baseStyle.padding
                textRotate = baseStyle.rotation
                // Only the first entry's size is written. Later entries differ only through their
                // font-scale.
                textSize = baseStyle.size
                textTransform = baseStyle.transform
            }
        }
}
