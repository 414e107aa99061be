/*
 * Every property is a getter that reads ColorPalette on each access, so AppColors holds no colours
 * of its own and a palette change shows through at once. Several names differ from the entry they
 * read; for example, panelBackground reads surface and dragHandle reads handle.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** The colours that the Compose screens name, taken from [ColorPalette]. */
object AppColors {
    val primary: Color get() = ColorPalette.primary
    val onPrimary: Color get() = ColorPalette.onPrimary
    val accent: Color get() = ColorPalette.accent
    val background: Color get() = ColorPalette.background
    val panelBackground: Color get() = ColorPalette.surface
    val sheetBackground: Color get() = ColorPalette.sheetBackground
    val cardBackground: Color get() = ColorPalette.cardBackground
    val dragHandle: Color get() = ColorPalette.handle
    val textPrimary: Color get() = ColorPalette.textPrimary
    /**
     * Reads TEXT, a separate palette entry from the one textPrimary reads.
     */
    val textColor: Color get() = ColorPalette.TEXT
    val textDisabled: Color get() = ColorPalette.disabledText
    val actionText: Color get() = ColorPalette.actionText
    val neutral: Color get() = ColorPalette.neutral
    val gray: Color get() = ColorPalette.argbColor09
    val divider: Color get() = ColorPalette.divider
    val error: Color get() = ColorPalette.error
    /**
     * The bar and the highlighted bar come from two different palette entries.
     */
    val chartBar: Color get() = ColorPalette.argbColor02
    val chartBarHighlight: Color get() = ColorPalette.argbColor01
    val chartText: Color get() = ColorPalette.argbColor11
    val chartGrid: Color get() = ColorPalette.argbColor06
    val chartAxis: Color get() = ColorPalette.argbColor08
}
