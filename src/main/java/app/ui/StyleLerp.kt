/*
 * Blends two text style specs field by field for a fraction: sizes and spacing go through
 * FloatLerp, the offset is unpacked, blended and repacked, and painter and flags blend or snap at
 * 0.5.
 */
package app.ui

import app.settings.ui.FloatLerp
import app.textfield.Alignment
import app.textfield.Painter
import app.textfield.PainterLerp
import density.PackedOffset
import styling.TextStyleSpec

internal fun lerpNullable(start: TextStyleSpec?, stop: TextStyleSpec?, fraction: Float): TextStyleSpec? {
    // If only one side is null, it is replaced by the other side's defaultStyle(), so a missing
    // style animates from or to the default.
    if (start == null && stop == null) return null
    return if (start == null)
        lerpStyle(stop!!.defaultStyle(), stop, fraction)
    else
        lerpStyle(start, stop ?: start.defaultStyle(), fraction)
}

internal fun lerpStyle(start: TextStyleSpec, stop: TextStyleSpec, fraction: Float): TextStyleSpec {
    val fontSize = FloatLerp.lerp(start.fontSize, stop.fontSize, fraction)
    val lineHeight = FloatLerp.lerp(start.lineHeight, stop.lineHeight, fraction)

    val offset = run {
        val startOffset = start.offset
        val x = FloatLerp.lerp(PackedOffset.x(startOffset), PackedOffset.x(stop.offset), fraction)
        val y = FloatLerp.lerp(PackedOffset.y(startOffset), PackedOffset.y(stop.offset), fraction)
        // Pack both floats into one long: x in the high 32 bits, y in the low 32 bits.
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
    val alignment = Alignment.lerp(start.alignment, stop.alignment, fraction)
    val startPainter = start.painter
    val stopPainter = stop.painter
    // Equal painters switch at 0.5. Otherwise the start painter blends forward, or failing that
    // the stop painter blends backward with 1 - fraction, and with no PainterLerp on either side
    // the painter snaps at 0.5.
    val painter = (if (startPainter == stopPainter) {
        if (fraction < .5f) startPainter else stopPainter
    } else {
        (startPainter as? PainterLerp)?.lerpTo(stopPainter, fraction)
            ?: (stopPainter as? PainterLerp)?.lerpTo(startPainter, 1 - fraction)
            ?: if (fraction < .5f) startPainter else stopPainter
    }) as? Painter
    val letterSpacing = FloatLerp.lerp(start.letterSpacing, stop.letterSpacing, fraction)
    // Flags are not blended: a fraction of 0.49 keeps start.flags, and 0.5 takes stop.flags.
    val flags = if (fraction < .5f) start.flags else stop.flags
    return TextStyleSpec(fontSize, lineHeight, offset, alignment, painter, letterSpacing, flags)
}
