@file:JvmName("AlignmentHolder")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement.Horizontal as ArrangementSpec
import androidx.compose.foundation.layout.RowMeasurePolicy as BoxMeasureResult
import androidx.compose.ui.Alignment.Vertical as AlignmentDefaults
import modifier.Alignments

/**
 * The default pair returns one shared instance without remember. Any other pair is cached until
 * the arrangement or the alignment changes.
 */
@Composable
fun rememberAlignment(
    arrangement: ArrangementSpec,
    alignment: AlignmentDefaults,
): BoxMeasureResult =
    if (arrangement == Arrangement.standard && alignment == Alignments.standard) {
        defaultAlignment
    } else {
        remember(arrangement, alignment) {
            BoxMeasureResult(arrangement, alignment)
        }
    }

val defaultAlignment = BoxMeasureResult(Arrangement.standard, Alignments.standard)
