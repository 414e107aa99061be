package app.compose.layout

import androidx.compose.foundation.layout.Arrangement as Arrangements

/** The arrangements that the project's layout code names (foundation's Arrangement values). */
object Arrangement {
    @JvmField val start: Arrangements.Horizontal = Arrangements.Start
    @JvmField val standard: Arrangements.Horizontal = Arrangements.Start
    @JvmField val spaceBetween: Arrangements.HorizontalOrVertical = Arrangements.SpaceBetween
    @JvmField val top: Arrangements.Vertical = Arrangements.Top
    @JvmField val Top: Arrangements.Vertical = Arrangements.Top
}
