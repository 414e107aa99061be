package app.bridge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.compose.layout.compose
import graphics.AlignmentValue

/**
 * Background, border and image calls of foundation for the project's Java code, which passes
 * colours as their packed Long value or boxed and sizes as plain dp numbers.
 */
object BackgroundKt {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** A solid border of [width] dp in [color]. */
    @JvmStatic
    @JvmName("stroke")
    fun stroke(color: Color?, width: Int): StrokeSpec =
        StrokeSpec(width.toFloat(), AlignmentValue(SolidColor(color ?: Color.Unspecified)))

    @JvmStatic
    fun border(modifier: Modifier, width: Float, brush: AlignmentValue, shape: Shape): Modifier =
        modifier.border(width.dp, brush.brush, shape)

    /**
     * foundation's Image. A set bit of [defaults] (2 modifier, 3 alignment, 4 content scale,
     * 5 alpha, 6 colour filter) takes that parameter's default.
     */
    @JvmStatic
    fun image(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.compose {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
            alignment = if (defaults and 8 != 0 || alignment == null) Alignment.Center else alignment,
            contentScale = if (defaults and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
            alpha = if (defaults and 32 != 0) 1f else alpha,
            colorFilter = if (defaults and 64 != 0) null else colorFilter,
        )
    }
}
