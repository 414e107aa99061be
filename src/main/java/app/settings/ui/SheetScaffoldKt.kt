/*
 * Builds a text Paint, derives the graph height from screen width and font density, and stacks the
 * graph above the add-button row in a ConstraintLayout. Both children are placed through layout
 * ids, which must match the refs created in the constraint set.
 */
package app.settings.ui

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import app.color.LabelConstants
import app.model.PhotoId
import app.dradetra.ScheduleUiState

/**
 * Lays out the schedule graph together with the sheet controls. The graph height is derived
 * from the screen width so that one day column keeps its proportions over 24 hours.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sheetScaffold(
    onEventHandler: (Any?) -> Unit,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    uiState: ScheduleUiState,
    enabled: Boolean,
    modifier: Modifier,
    typeface: Typeface?,
) {
    val density = LocalDensity.current
    // Rebuilt only when density changes; the text is white, centred and 10sp, and uses the given
    // typeface when it is not null.
    val textPaint = remember(density) {
        Paint().apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = with(density) { 10.sp.toPx() }
        }.let { if (typeface != null) it.apply { this.typeface = typeface } else it }
    }
    
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()

    // Narrow day labels only need half the label column
    val paddingX = 16f * 2
    // 12sp expressed in dp, which is 12 at font scale 1; the label column is four of these.
    val maskPx = with(density) { 12.sp.toDp() }.value
    val paddingY = 4 * maskPx
    val labelWidth = if (dayLabels(uiState.data.daysOfWeek, enabled).contentEquals(LabelConstants.shortDayNames)) paddingY / 2 else paddingY
    // Example at 360dp wide, font scale 1 and full labels: (360 - 32 - 48) / 7 = 40 per day, times
    // 0.7 and 24 hours gives 672, plus 24 and 56 is 752; graphHeight adds 32 for 784.
    val h = (screenWidthDp - paddingX - labelWidth) / 7 * 0.7f * 24 + maskPx * 2 + 56
    val graphHeight = h + paddingX

    ConstraintLayout(
        constraintSet = ConstraintSet {
            val graph = createRefFor("graph")
            val controls = createRefFor("controls")
            constrain(graph) { top.linkTo(parent.top) }
            constrain(controls) { top.linkTo(graph.bottom) }
        },
        modifier = modifier,
    ) {
        OrderedContentColumn(
            uiState,
            onEventHandler,
            enabled,
            textPaint,
            graphHeight,
            bottomSheetScaffoldState,
            Modifier.layoutId("graph"),
        )
        sheetHost(bottomSheetScaffoldState, onEventHandler, Modifier.layoutId("controls"))
    }
}

/**
 * Wraps the receiver string in a PhotoId with no checks.
 */
fun String.wrapText(): PhotoId = PhotoId(this)
