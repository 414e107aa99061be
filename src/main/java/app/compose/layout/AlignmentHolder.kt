/*
 * Returns the row measure policy for an arrangement and a vertical alignment. When both are the
 * standard values it returns one shared default. Otherwise it returns a policy remembered per
 * argument pair, so a recomposition with the same pair reuses it.
 */
@file:JvmName("AlignmentHolder")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement.Horizontal
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.ui.Alignment.Vertical
import modifier.Alignments

@Composable
fun rememberAlignment(
    arrangement: Horizontal,
    alignment: Vertical,
): RowMeasurePolicy =
    if (arrangement == Arrangement.standard && alignment == Alignments.standard) {
        defaultAlignment
    } else {
        remember(arrangement, alignment) {
            RowMeasurePolicy(arrangement, alignment)
        }
    }

/**
 * Built once when the file is first loaded, so the standard pair never allocates a policy during
 * composition.
 */
val defaultAlignment = RowMeasurePolicy(Arrangement.standard, Alignments.standard)
