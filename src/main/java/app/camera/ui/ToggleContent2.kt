/*
 * A tappable box that toggles an enabled flag and tracks how much vertical room its menu has. When
 * the box is positioned, it stores its width and coordinates and, through reportOffset, sets
 * menuHeight to the larger gap above or below it less a margin. A window layout effect recomputes
 * that value from the saved coordinates. Both a tap and an accessibility click call onToggle with
 * the inverse of enabled, and focus is requested after each composition while enabled.
 */
package app.camera.ui

import android.view.View
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import app.ui.layout.LayoutCoordinatesLike
import app.ui.layout.layoutBounds
import app.ui.layout.onPositioned
import app.ui.material.MenuBoxScope
import app.ui.material.MenuVerticalMargin
import app.ui.material.ViewHolderState
import app.ui.node.LayoutRef
import app.ui.unit.DensityParams

@Composable
public fun toggleContent(
    enabled: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable MenuBoxScope.() -> Unit
) {
    val density = LocalDensity.current
    val view: View = LocalView.current
    val holder = remember(view) { ViewHolderState(view) }
    val menuWidth = remember { mutableIntStateOf(0) }
    val menuHeight = remember { mutableIntStateOf(0) }
    val verticalMargin = with(density) { MenuVerticalMargin.roundToPx() }
    val layoutRef = remember { LayoutRef() }
    // Keyed on both sizes, so a new scope is built whenever the width or height changes.
    val scope = remember(density, menuHeight.intValue, menuWidth.intValue) {
        MenuBoxScope(density, menuHeight, menuWidth)
    }
    val focusRequester = remember { FocusRequester() }
    val positioned = modifier.onPositioned { coordinates ->
        menuWidth.intValue = coordinates.width
        layoutRef.value = coordinates
        reportOffset(holder.visibleBounds, coordinates, verticalMargin) { menuHeight.intValue = it }
    }
    val toggle = { onToggle(!enabled) }
    val menuDescription = getUiString(4)
    Box(
        modifier = positioned
            .pointerInput(toggle) { detectTapGestures { toggle() } }
            .semantics(mergeDescendants = false) {
                contentDescription = menuDescription
                onClick {
                    toggle()
                    // Returning true marks the click action as handled.
                    true
                }
            }
            .focusRequester(focusRequester)
    ) {
        scope.content()
    }
    SideEffect {
        if (enabled) focusRequester.requestFocus()
    }
    WindowLayoutEffect {
        reportOffset(holder.visibleBounds, layoutRef.value, verticalMargin) { menuHeight.intValue = it }
    }
}

// Reports the larger of the space above and below the layout, less the given offset
fun reportOffset(
    density: DensityParams,
    layout: LayoutCoordinatesLike?,
    offset: Int,
    onReport: (Int) -> Unit
) {
    if (layout != null) {
        val bounds = layout.layoutBounds(true)
        // left is the gap from the top padding down to the layout's top, and right is the gap from
        // the layout's bottom down to density.bottom less that padding. With top 300, topPadding
        // 50, bottom 2000 and a layout bottom of 600, these are 250 and 1350, so an offset of 16
        // reports 1334.
        val left = bounds.top - density.topPadding
        val right = density.bottom - density.topPadding - layout.layoutBounds(true).bottom
        val worst = maxOf(left, right)
        val value = worst.toInt() - offset
        onReport.invoke(value)
    }
}
