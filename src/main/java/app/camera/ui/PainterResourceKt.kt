@file:JvmName("PainterResourceKt")
package app.camera.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import app.compose.layout.compose

// Compose's painterResource for the Java callers that hold their composer explicitly: a thin call
// into androidx.compose.ui.res (vector drawables as vector painters, other drawables as bitmaps).

fun loadPainterResource(resId: Int, composer: Composer, changed: Int): Painter {
    var painter: Painter? = null
    composer.compose { painter = androidx.compose.ui.res.painterResource(resId) }
    return painter!!
}

fun painterResource(resId: Int, composer: Composer, changed: Int): Painter =
    loadPainterResource(resId, composer, changed)

/** The same painter, for composable callers. */
@androidx.compose.runtime.Composable
@JvmName("loadPainterResourceInComposition")
fun loadPainterResource(resId: Int): Painter = androidx.compose.ui.res.painterResource(resId)
