package app.camera.alerts

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import kotlin.math.roundToInt

// The pieces of the player's confirm dialog (ConfirmDialog.showConfirmDialog): its drag to
// dismiss, its measured card, its content and transitions.

/** The dialog's vertical offset: the distance dragged so far. */
class DialogDragOffset(private val dragOffset: MutableFloatState) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(0, dragOffset.floatValue.roundToInt())
}

/**
 * Dragging the dialog up moves it with the finger; released past [DISMISS_DISTANCE] pixels it is
 * dismissed, otherwise it goes back in place.
 */
class DialogDragHandler(
    private val onDismiss: () -> Unit,
    private val dragOffset: MutableFloatState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectVerticalDragGestures(
            onDragEnd = {
                if (dragOffset.floatValue < -DISMISS_DISTANCE) onDismiss()
                dragOffset.floatValue = 0f
            },
            onDragCancel = { dragOffset.floatValue = 0f },
        ) { _, dragAmount ->
            dragOffset.floatValue = (dragOffset.floatValue + dragAmount).coerceAtMost(0f)
        }
    }

    companion object {
        const val DISMISS_DISTANCE = 100f
    }
}

/** Lays the card out as measured and keeps its height in [contentHeight]. */
class MeasuredCardLayout(private val contentHeight: MutableIntState) :
    (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        contentHeight.intValue = placeable.height
        return scope.layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}

/** The text and the action change by fading one into the other. */
class DialogFade : (AnimatedContentTransitionScope<DialogState>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<DialogState>): ContentTransform =
        fadeIn() togetherWith fadeOut()
}

/** The level bar has no stop mark at its end. */
class NoStopIndicator : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = Unit
}

/** The question while it is asked, [okText] once it is confirmed. */
@Composable
fun DialogText(state: DialogState, questionText: String, okText: String) {
    Text(if (state == DialogState.CONFIRMED) okText else questionText, color = ColorPalette.argbColor23, fontSize = 14.sp)
}

/** The yes button while the question is asked, a check mark once it is confirmed. */
@Composable
fun DialogAction(state: DialogState, yesText: String, onYesClick: () -> Unit) {
    if (state == DialogState.QUESTION) {
        TextButton(onClick = onYesClick) { Text(yesText, color = ColorPalette.argbColor23) }
    } else {
        Icon(Icons.Filled.Check, null, tint = ColorPalette.argbColor23)
    }
}
