/*
 * Runs one of two free-trial popup actions, chosen by callbackTag. Tag 0 reports a swipe or
 * gesture dismissal to the popup view model, passing along whether this is the end popup. Any
 * other tag rebuilds the bottom-sheet compose view with content built from the popup's duration in
 * minutes.
 */
package app.camera.tasks

import app.compose2.BottomSheetContent
import androidx.compose.runtime.internal.composableLambdaInstance
import app.freetrial.popup.FreeTrialPopupVisible
import app.theme.ColorPalette

class FreeTrialCallback(
    val viewModel: HomeActivityController,
    val popupState: FreeTrialPopupVisible,
    val callbackTag: Int
) : Function0<Unit> {
    override operator fun invoke() {
        when (callbackTag) {
            0 -> {
                val homeActivityViewModel = this@FreeTrialCallback.viewModel.freeTrialPopupViewModel
                val isEndPopup = this@FreeTrialCallback.popupState.isEndPopup
                homeActivityViewModel.logger.debug("FreeTrialPopupViewModel onPopupDismissed - swipe/gesture dismissed")
                homeActivityViewModel.handlePopupDismissal(isEndPopup)
            }
            else -> {
                val durationMinutes = this@FreeTrialCallback.popupState.durationMinutes
                val binding = this@FreeTrialCallback.viewModel.activity.binding
                val composeView = binding.freeTrialBottomSheetView
                val tabContent = TabComposableLambda(durationMinutes, 0)
                val lambda = composableLambdaInstance(
                    896295251,
                    true,
                    tabContent
                )
                // The previous composition is disposed before new content is set, so the sheet is
                // built again instead of continuing the old composition.
                composeView.disposeComposition()
                val content = BottomSheetContent(
                    null,
                    composeView,
                    true,
                    ColorPalette.argbColor04.value.toLong(),
                    null,
                    lambda
                )

                val composableLambda = composableLambdaInstance(-1631300071, true, content)
                // The cast only retypes the wrapped lambda so that setContent accepts it.
                composeView.setContent(composableLambda as @androidx.compose.runtime.Composable () -> Unit)
            }
        }
    }
}
