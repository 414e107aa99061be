package app.font

import androidx.compose.ui.text.font.FontWeight

/** The font weights that the project's Java code names. */
object TypeWeight {
    @JvmField val REGULAR = FontWeight.Normal
    @JvmField val MEDIUM = FontWeight.Medium
    @JvmField val SEMI_BOLD = FontWeight.SemiBold
    @JvmField val BOLD = FontWeight.Bold
}
