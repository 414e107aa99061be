/*
 * Builds a 24 by 24 dp black-filled cross icon the first time CloseIcon is read and stores it in
 * _closeIcon, so later reads return that same ImageVector without rebuilding it.
 */
@file:JvmName("CloseIconKt")
package app.camera.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Built on first access, then reused.
var _closeIcon: ImageVector? = null
val CloseIcon: ImageVector
    get() {
        if(_closeIcon != null) { return _closeIcon!! }
        return ImageVector.Builder(name = "Filled.Close", defaultWidth = 24.0f.dp, defaultHeight = 24.0f.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false).apply { path(fill =
        SolidColor(Color.Black)) {
        // One closed path traces the whole cross outline, with both arms crossing at the viewport
        // centre (12, 12) and notches 1.41 units from it.
        moveTo(19.0f, 6.41f); lineTo(17.59f, 5.0f)
        lineTo(12.0f, 10.59f); lineTo(6.41f, 5.0f)
        lineTo(5.0f, 6.41f); lineTo(10.59f, 12.0f)
        lineTo(5.0f, 17.59f); lineTo(6.41f, 19.0f)
        lineTo(12.0f, 13.41f); lineTo(17.59f, 19.0f)
        lineTo(19.0f, 17.59f); lineTo(13.41f, 12.0f); close() } }.build().also { _closeIcon = it }
    }
