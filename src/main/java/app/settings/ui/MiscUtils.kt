package app.settings.ui

import app.api.provider.Environment2
import app.logging.LogLevel
import app.logging.Logger2
import androidx.compose.ui.graphics.Color
import java.util.Locale

/**
 * Util method to return color with alpha set to the given float.
 * If the alpha value is NaN or at least 1 it returns the full color.
 * @param alpha the alpha value to set to the color
 */
internal fun Long.colorWithAlpha(alpha: Float): Long {
    // The given alpha scales the color's current alpha. For example, a current alpha of 0.8 with
    // alpha 0.5 gives 0.4.
    if (alpha.isNaN() || alpha >= 1) return this
    val alphaToUse = Color(this.toULong()).alpha * alpha
    return Color(this.toULong()).copy(alpha = alphaToUse).value.toLong()
}

fun String.parseServerEndpoint(): Environment2 {
    val logger = Logger2(LogLevel.NONE, false, 0)
    return try {
        // valueOf needs the exact constant name, so the text is uppercased first. Unknown names
        // fall back to PROD.
        Environment2.valueOf(uppercase(Locale.CANADA))
    } catch (e: IllegalArgumentException) {
        logger.warn("ServerEndpointService ERROR invalid server name:${this} setting CUSTOM server")
        Environment2.PROD
    }
}
