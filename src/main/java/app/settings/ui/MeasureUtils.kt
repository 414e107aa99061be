package app.settings.ui

import M0.c_2
import M1.F_2
import M1.G_2
import M1.o_2
import M1.r_2
import M1.v_2
import M1.x_2
import Q1.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.IntOffset

/**
 * Links every measurable to the constraint reference registered under its layoutId.
 * Measurables without a layoutId get a freshly created id.
 */
internal fun applyMeasurables(
    state: G_2,
    measurables: List<Measurable>
) {
    for (measurable in measurables) {
        // A measurable with no layoutId falls back to the id returned by v6.e_2(8).
        val layoutId = measurable.layoutId ?: run {
            // parent data is read but not used
            measurable.parentData
            v6.e_2(8)
        }
        // An id with no registered reference is skipped. Otherwise L, and h0 on M when M is not
        // null, both point at this measurable.
        state.b(layoutId)?.apply {
            L = measurable
            M?.h0 = measurable
        }
        // parent data is read but not used
        measurable.parentData
    }
}

internal fun Placeable.PlacementScope.placeWithFrameTransform(placeable: Placeable, frame: d_2) {
    // The frame carries no transform values, so the plain place method is always taken
    val zIndex = Float.NaN
    if (zIndex.isNaN()) {
        place(
            placeable,
            IntOffset(frame.b, frame.c)
        )
    } else {
        // Place with a graphics layer built from the frame
        placeWithLayer(
            placeable,
            frame.b,
            frame.c,
            if (zIndex.isNaN()) 0f else zIndex,
            x_2(frame)
        )
    }
}

@Composable
internal fun rememberMeasurer(
    scope: r_2,
    remeasureRequesterState: MutableState<Boolean>,
    measurer: F_2,
): Pair<o_2, c_2> {
    // The cache is built from the first scope and kept for as long as this call stays in
    // composition.
    val elementCache = remember { v_2(scope) }
    // The key is constant, so the pair is built once. A different measurer or state passed later
    // is not picked up.
    val key = 257
    return remember(key) {
        (o_2(measurer, elementCache, remeasureRequesterState) to c_2(
            1,
            remeasureRequesterState,
            elementCache
        ))
    }
}
