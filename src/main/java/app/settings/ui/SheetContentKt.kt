/*
 * Draws the schedule graph on a scrolling Canvas and opens the bottom sheet on tap. The selection
 * lives in a Compose state list that OverlayDrawer updates through a remembered callback. A tap
 * hands the current selection to onEventHandler and then expands the sheet.
 */
package app.settings.ui

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.sheet.OverlayDrawer
import app.dradetra.ScheduleUiState
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderedContentColumn(
    uiState: ScheduleUiState,
    onEventHandler: (Any?) -> Unit,
    enabled: Boolean,
    textPaint: Paint,
    graphHeight: Float,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    modifier: Modifier,
) {
    val data = uiState.data
    // Labels come from dayLabels with the same enabled flag that sheetScaffold uses to size the
    // label column.
    val dayNames = dayLabels(data.daysOfWeek, enabled)
    val slots = data.slots
    // Remembered so the selection survives recomposition; only assigning a new list to value
    // notifies readers, not mutating the list in place.
    val selection = remember { mutableStateOf(ArrayList<Any?>()) }
    // Remembered once, so OverlayDrawer receives the same lambda on every recomposition.
    val onSelectionChanged: (ArrayList<Any?>) -> Unit = remember { { selection.value = it } }
    val selected = selection.value
    val scope = rememberCoroutineScope()
    Canvas(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .height(graphHeight.dp)
            .pointerInput(Unit) {
                detectTapGestures {
                    onEventHandler(selected)
                    // expand() suspends, so it runs in a scope tied to this composition, which is
                    // cancelled when the composable leaves.
                    scope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
                }
            },
    ) {
        OverlayDrawer(
            drawScope = this,
            textPaint = textPaint,
            dayNames = dayNames,
            uiState = uiState,
            onSelectionChanged = onSelectionChanged,
            slots = slots,
            selection = selection.value,
        )
    }
}

// Reads the 5-bit field that starts at bit [shift].
fun extractBits(value: Int, shift: Int): Int = value shr shift and 0x1f
