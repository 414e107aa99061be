/*
 * Callback that feeds geometry into a PopupLayout and then calls update. Selector 0 takes layout
 * coordinates and stores the parent's window bounds. Any other selector takes an IntSize as the
 * window size. These are the two values that CaseDispatchLambda's branch 0 waits for.
 */
package compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt
import ui.WindowBounds

class PopupStateUpdater(
        private val popupState: PopupLayout,
        private val selector: Int
): Function1<Any?, Unit> {

    override operator fun invoke(layoutCoordinates: Any?): Unit {
        when (selector) {
            0 -> {
                // Get the size of the parent layout
                val parentLayoutCoordinates = (layoutCoordinates as LayoutCoordinates).parentLayoutCoordinates
                // Throws NullPointerException when the coordinates have no parent.
                val bounds = parentLayoutCoordinates!!.size

                // The window position is rounded to whole pixels; for example (10.4, 20.6) becomes
                // (10, 21).
                val position = parentLayoutCoordinates.localToWindow(Offset.Zero)

                // Update the popup's parent bounds
                popupState.anchorBounds.value = WindowBounds.fromOffsetAndSize(
                        IntOffset(position.x.roundToInt(), position.y.roundToInt()), bounds)
                popupState.update()
                return Unit
            }
            else -> {
                popupState.windowSize.value = layoutCoordinates as IntSize
                popupState.update()
                return Unit
            }
        }
    }
}
