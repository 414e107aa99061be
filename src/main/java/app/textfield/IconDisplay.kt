package app.textfield

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.layout.compose
import coil.compose.AsyncImage

/** An icon loaded from [data] (a URL) by Coil, as the marker dropdown rows show it. */
@Composable
fun IconDisplay(data: Any?, contentDescription: String?, modifier: Modifier = Modifier, colorFilter: ColorFilter? = null) =
    AsyncImage(model = data, contentDescription = contentDescription, modifier = modifier, colorFilter = colorFilter)

/**
 * material3's Icon in the forms that the Java composables call: an explicit composer, the changed
 * flags and a mask whose bit i means that the i-th argument takes Icon's default.
 */
object IconDisplay {
    @JvmStatic
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            Icon(
                painter,
                contentDescription,
                if (defaults and 4 != 0) Modifier else modifier ?: Modifier,
                if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }

    @JvmStatic
    @JvmName("drawIcon")
    fun drawIcon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color?, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            Icon(
                imageVector,
                contentDescription,
                if (defaults and 4 != 0) Modifier else modifier ?: Modifier,
                if (defaults and 8 != 0 || tint == null) LocalContentColor.current else tint,
            )
        }

    @JvmStatic
    @JvmName("drawPainter")
    fun drawPainter(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color?, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            Icon(
                painter,
                contentDescription,
                if (defaults and 4 != 0) Modifier else modifier ?: Modifier,
                if (defaults and 8 != 0 || tint == null) LocalContentColor.current else tint,
            )
        }
}
