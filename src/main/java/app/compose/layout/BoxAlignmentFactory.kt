/*
 * Gives the project's Java code three names for foundation's column measure policy. The
 * suppression lets this file call foundation's columnMeasurePolicy, which the compiler would
 * otherwise not let this module see.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Column measure policies for the project's inlined Column layouts (foundation's own). */
object BoxAlignmentFactory {
    /**
     * The unqualified call resolves to the member below, not to the imported function, because
     * Kotlin prefers members. Both paths end in the same foundation call.
     */
    @JvmStatic
    @Composable
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal): MeasurePolicy =
        columnMeasurePolicy(arrangement, alignment)

    /**
     * The full package name is needed here: an unqualified call would resolve to this method and
     * recurse forever.
     */
    @JvmStatic
    @Composable
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal): MeasurePolicy =
        androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment)

    @JvmStatic
    @Composable
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal): MeasurePolicy =
        androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment)
}
