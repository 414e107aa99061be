/*
 * Shows caller content inside a Material modal bottom sheet that has a transparent background and
 * an empty main layer. A full-size box is placed ahead of the content and draws a black scrim;
 * tapping it hides the sheet. The scrim's alpha comes from rememberSheetScrimAlpha, which follows
 * the sheet state's target value. The caller owns the sheet state and supplies the coroutine
 * scope, because hide is a suspend call and a tap callback cannot call it directly.
 */
@file:JvmName("ModalSheetHostKt")

package app.settings.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalSheetHost(
    modalBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    content: @Composable () -> Unit,
) {
    ModalBottomSheetLayout(
        sheetContent = {
            val showScrim = rememberSheetScrimAlpha(modalBottomSheetState)
            Box(
                modifier =
                    Modifier.fillMaxSize()
                        .background(Color.Black.copy(alpha = showScrim))
                        .pointerInput(modalBottomSheetState) {
                            // The pointerInput is keyed on the sheet state, so tap detection
                            // restarts with the new object if a different state is passed.
                            detectTapGestures {
                                // currentValue is the settled value, so a tap while the sheet is
                                // already hidden launches nothing.
                                if (modalBottomSheetState.currentValue != ModalBottomSheetValue.Hidden) {
                                    scope.launch { modalBottomSheetState.hide() }
                                }
                            }
                        }
            )
            content()
        },
        sheetState = modalBottomSheetState,
        sheetBackgroundColor = Color.Transparent,
        content = {},
    )
}

/**
 * The darkness of the scrim behind the sheet: the usual modal scrim while the sheet is shown or
 * showing, none once it is hidden, animated between the two.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberSheetScrimAlpha(sheetState: ModalBottomSheetState): Float =
    animateFloatAsState(
        targetValue = if (sheetState.targetValue != ModalBottomSheetValue.Hidden) 0.32f else 0f,
        label = "sheetScrim"
    ).value
