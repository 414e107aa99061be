/*
 * Draws the management screen and two overlays: a pending dialog event appears as an HTML message
 * dialog, and each new UI state posts its title as a short snackbar. The screen itself is built
 * from the current loading, error, refresh, metadata and plan values. Every MutableState belongs
 * to the caller, and reading it here makes this composable recompose when it changes.
 */
package app.ui4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.lanravan.MetadataModel
import contact.ContactState
import app.ui.lambdas.DialogController
import app.ui.lambdas.DialogEventData
import app.ui.ZalmeVexScreen
import ui.showHtmlMessageDialog
import uistate.ScreenUiState
import app.flow.ZalmeVexManageViewModel

@Composable
fun ScreenContent(
    contentPadding: PaddingValues,
    accountState: ContactState,
    viewModel: ZalmeVexManageViewModel,
    dialogController: DialogController,
    boundsState: SnackbarHostState,
    contentState: MutableState<ScreenUiState?>,
    imageRef: MutableState<DataSourceIds?>,
    dialogState: MutableState<DialogEventData?>,
    isLoading: MutableState<Boolean>,
    errorState: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>,
    metadata: MutableState<MetadataModel?>,
    hasPlan: MutableState<Boolean>
) {
    // The dialog is drawn only while the state holds an event. Dismissing it calls the
    // controller's dispose, while the two buttons run the event's own handlers.
    val dialogModel: DialogEventData? = dialogState.value
    if (dialogModel != null) {
        val title: String = dialogModel.title
        val message: String = dialogModel.content
        val cancelLabel: String? = dialogModel.negativeButtonLabel
        val confirmLabel: String? = dialogModel.positiveButtonLabel
        val onCancel: () -> kotlin.Unit = dialogModel.onNegativeButtonClick
        val onConfirm: () -> kotlin.Unit = dialogModel.onPositiveButtonClick
        val onDismiss = dialogController::dispose
        showHtmlMessageDialog(
            title,
            message,
            cancelLabel,
            confirmLabel,
            onCancel = onCancel,
            onConfirm = onConfirm,
            onDismiss = onDismiss
        )
    }
    val uiState: ScreenUiState? = contentState.value
    // Keyed on the UI state, so the effect restarts whenever a new state arrives. After any
    // snackbar ends, it clears the view model's result state, and it does this even when the state
    // was null.
    LaunchedEffect(key1 = uiState) {
        val model: ScreenUiState? = contentState.value
        if (model != null) {
            val message: String = model.title
            val duration = SnackbarDuration.Short
            boundsState.showSnackbar(message = message, duration = duration)
        }
        viewModel.resultState.clearState(null)
    }
    ZalmeVexScreen(
        viewModel,
        accountState,
        isLoading.value,
        errorState.value,
        isRefreshing.value,
        metadata.value,
        imageRef,
        hasPlan.value
    )
}
