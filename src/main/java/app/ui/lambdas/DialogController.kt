package app.ui.lambdas

import androidx.compose.runtime.Composable
import app.locale.StringProvider
import app.ui.Dialogs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 *  This controller is used to launch dialog box with choice of positive and negative event handling.
 *
 *  The purpose of this dialog is to display message with two choices of action
 */
class DialogController(stringProvider: StringProvider) :   ScreenController {

    /**
     * Internal flow for DialogEventData
     */
    val dialogEvents = MutableStateFlow<DialogEventData?>(
            null
    )

    /**
     * Public stateflow for DialogEventData
     */
    val events = dialogEvents.asStateFlow()

    override fun getState() = events

    /** [events] under the name that the guest list screen collects. */
    val dialogState get() = events

    /** Draws [data] as the app's message dialog; closing it clears the pending event. */
    @Composable
    fun ShowDialog(data: DialogEventData) = Dialogs.showHtmlMessageDialog(
        title = data.title,
        message = data.content,
        negativeButton = data.negativeButtonLabel,
        positiveButton = data.positiveButtonLabel,
        negativeButtonClick = data.onNegativeButtonClick,
        positiveButtonClick = data.onPositiveButtonClick,
        onDismiss = ::dispose,
    )



    /**
     * Clears the current dialog event.
     */
    override fun dispose() {
        // Null means no dialog is pending, and collectors of events see that cleared state.
        dialogEvents.value = null
    }

    /** [dispose] under the name the home screen's action references call. */
    fun dismissDialog() = dispose()

    /**
     * Publishes a dialog event with the given labels and button actions.
     */
    override fun show(
        title: String?,
        content: String,
        negativeButtonLabel: String?,
        positiveButtonLabel: String?,
        negativeButtonAction: () -> Unit,
        positiveButtonAction: () -> Unit,
        cancelable: Boolean
    ) {

        val data = DialogEventData(
                title = title,
                content = content,
                negativeButtonLabel = negativeButtonLabel,
                positiveButtonLabel = positiveButtonLabel,
                onNegativeButtonClick = negativeButtonAction,
                onPositiveButtonClick = positiveButtonAction,
                cancelable = cancelable)


        // StateFlow keeps only the latest value, so calling show again before dispose replaces the
        // pending dialog. An equal DialogEventData (same fields, same lambda instances) is not
        // emitted again.
        dialogEvents.value = data
    }

    /**
     * The shorter form the guest screens call: the cancelable flag comes third, then the labels,
     * and only the positive button has an action (the negative one just closes the dialog).
     */
    fun show(
        title: String?,
        content: String,
        cancelable: Boolean,
        negativeButtonLabel: String?,
        positiveButtonLabel: String? = null,
        positiveButtonAction: () -> Unit = {}
    ) = show(title, content, negativeButtonLabel, positiveButtonLabel, {}, positiveButtonAction, cancelable)
}
