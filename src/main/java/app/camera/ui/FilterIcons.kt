/*
 * Builds a 24 by 24 black plus sign once and keeps it in a top-level field, so every later read of
 * Icons.Filled.Add returns that same ImageVector.
 */
package app.camera.ui

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Cached instance of the Filled.Add icon, built on first access.
 */
@JvmField
var icon: ImageVector? = null

/**
 * Represents the Filled.Add icon.
 */
val Icons.Filled.Add: ImageVector
    get() {
        // Any non-null value in the field is returned as it is, so a vector that other code stores
        // there takes the place of the built one.
        if (icon != null) {
            return icon!!
        }
        icon = ImageVector.Builder(
            name = "Filled.Add",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                // From (19,13) the outline runs to (13,13), (13,19), (11,19), (11,13), (5,13),
                // (5,11), (11,11), (11,5), (13,5), (13,11) and (19,11). This gives two crossing
                // bars, each 2 units thick and spanning 5 to 19 on its axis.
                moveTo(19f, 13f)
                horizontalLineToRelative(-6f)
                verticalLineToRelative(6f)
                horizontalLineToRelative(-2f)
                verticalLineToRelative(-6f)
                horizontalLineTo(5f)
                verticalLineToRelative(-2f)
                horizontalLineToRelative(6f)
                verticalLineTo(5f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(6f)
                horizontalLineToRelative(6f)
                verticalLineToRelative(2f)
                close()
            }
        }.build()

        return icon!!
    }
