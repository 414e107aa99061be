/*
 * Gives Java the Compose alignments as static fields. Several values are exposed under two or more
 * names, and fields that share a value hold the same Alignment object, so any of those names can
 * be used.
 */
package modifier

import androidx.compose.ui.Alignment

/** The alignments that the project's layout code names (androidx.compose.ui.Alignment values). */
object Alignments {
    @JvmField val Center: Alignment = Alignment.Center
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val TopStart: Alignment = Alignment.TopStart
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val initial: Alignment = Alignment.TopStart
    /**
     * Horizontal and Vertical are one-axis alignments, as Column and Row take them. The two-axis
     * values above are the kind Box takes.
     */
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val standard: Alignment.Vertical = Alignment.Top
    /**
     * Top is Row's default vertical alignment, as Start is Column's default horizontal one.
     */
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.Top
    @JvmField val defaultAlignment: Alignment.Vertical = Alignment.Top
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
}
