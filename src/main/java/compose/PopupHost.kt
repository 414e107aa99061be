/*
 * Composable that hosts content in a PopupLayout created once and kept across recompositions. A
 * DisposableEffect keyed on that layout initialises it and disposes its composition. The callback,
 * test tag and layout direction are pushed after every committed recomposition, while properties
 * are reapplied only when they change. A zero-size Layout in the parent tree reports its window
 * position to the popup and records the parent layout direction while measuring.
 */
package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import popup.PopupProperties
import java.util.UUID

@Composable
fun Popup(
        onDismissRequest: () -> Unit,
        properties: PopupProperties,
        content: @Composable () -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val parentComposition = rememberCompositionContext()
    // Without a provider, the local's default factory yields "DEFAULT_TEST_TAG"; a provider
    // supplying a non-String makes this cast fail.
    val testTag = LocalTestTag.current as String
    // Holds the latest content lambda, so the setContent block below, captured only once, still
    // draws the newest content.
    val currentContent by rememberUpdatedState(content)
    val layoutDirection = LocalLayoutDirection.current

    // Saveable, so the id survives saved-state restoration, unlike the remembered layout.
    val popupId = rememberSaveable { UUID.randomUUID() }
    val popupLayout = remember {
        PopupLayout(
                onDismissRequest = onDismissRequest,
                composeView = view,
                density = density,
                properties = properties,
                popupId = popupId
        ).apply {
            setParentCompositionContext(parentComposition)
            setContent { currentContent() }
            shouldCreate = true
        }
    }

    DisposableEffect(popupLayout) {
        // initialize runs before the first parameter push; onDispose disposes the popup's
        // composition when Popup leaves composition or the layout instance changes.
        popupLayout.initialize()
        popupLayout.updateParameters(
                onDismissRequest = onDismissRequest,
                testTag = testTag,
                layoutDirection = layoutDirection,
        )
        onDispose {
            popupLayout.disposeComposition()
        }
    }

    SideEffect {
        // Repeats the push after each committed recomposition, so changed callbacks or direction
        // reach the popup.
        popupLayout.updateParameters(
                onDismissRequest = onDismissRequest,
                testTag = testTag,
                layoutDirection = layoutDirection,
        )
    }

    DisposableEffect(properties) {
        popupLayout.updateProperties(properties)
        onDispose {
        }
    }

    val modifier = Modifier
                .onGloballyPositioned(remember(popupLayout) { PopupStateUpdater(popupLayout, 0) })

    val measurePolicy = remember(popupLayout, layoutDirection) {
        // Measuring records the parent direction as a side effect and takes up no space.
        MeasurePolicy { _, _ ->
            popupLayout.parentLayoutDirection = layoutDirection
            layout(0, 0) {}
        }
    }

    Layout(modifier = modifier, measurePolicy = measurePolicy)
}

private val LocalTestTag = staticCompositionLocalOf(UniqueTagProvider.TEST_TAG_INSTANCE)
