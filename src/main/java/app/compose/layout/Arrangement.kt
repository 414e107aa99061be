package app.compose.layout

import androidx.compose.foundation.layout.Arrangement as Arrangements

/** The arrangements that the project's layout code names (foundation's Arrangement values). */
object Arrangement {
    @JvmField val start: Arrangements.Horizontal = Arrangements.Start
    @JvmField val standard: Arrangements.Horizontal = Arrangements.Start
    @JvmField val spaceBetween: Arrangements.HorizontalOrVertical = Arrangements.SpaceBetween
    @JvmField val top: VerticalArrangement = object : VerticalArrangement, Arrangements.Vertical by Arrangements.Top {}
    @JvmField val Top: Arrangements.Vertical = Arrangements.Top
}

/** A vertical arrangement under the type name that the project's Java declares it with. */
interface VerticalArrangement : Arrangements.Vertical
