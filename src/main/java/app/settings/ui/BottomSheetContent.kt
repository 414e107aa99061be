/*
 * Draws the expanded sheet as a full-width canvas, raised above its siblings with zIndex. All
 * painting is handed to drawScheduleOnTimelineCanvas along with the week's days, text paint,
 * enabled flag and UI state. Tapping the canvas collapses the sheet back to its partially expanded
 * state. A small hit-test helper checks whether a point lies inside a rectangle.
 */
package app.settings.ui

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.zIndex
import app.dradetra.ScheduleUiState
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun drawSheet(uiState: ScheduleUiState, enabled: Boolean, textPaint: Paint, bottomSheetScaffoldState: BottomSheetScaffoldState, modifier: Modifier) {

    // The days are read during composition and captured by the draw lambda, so a new uiState
    // recomposes and redraws the canvas.
    val daysOfWeek = uiState.data.daysOfWeek

    val scope = rememberCoroutineScope()

    val gridModifier = modifier
        .fillMaxWidth(1f)
        .zIndex(10f)
        .clickable {
            scope.launch {
                // partialExpand is the counterpart of the expand() call in drawActions and returns
                // the sheet to its peek height.
                bottomSheetScaffoldState.bottomSheetState.partialExpand()
            }
        }

    Canvas(modifier = gridModifier,
        onDraw = {
            drawScheduleOnTimelineCanvas(this, daysOfWeek, textPaint, enabled, uiState)
        }
    )
}

// Bounds are inclusive on all four sides.
fun containsPoint(rect: Rect, x: Float, y: Float): Boolean =
    x in (rect.left .. rect.right) && y in (rect.top .. rect.bottom)
