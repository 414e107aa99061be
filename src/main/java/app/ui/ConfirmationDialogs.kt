package app.ui

import app.ui.lambdas.DialogController

/**
 * A two-button question asked through a screen's dialog controller: [onResult] gets true when the
 * positive button is pressed and false for the negative one.
 */
object ConfirmationDialogs {

    @JvmStatic
    fun showConfirmationDialog(
        dialogHelper: DialogController,
        title: String,
        message: String,
        negativeButtonLabel: String,
        positiveButtonLabel: String,
        onResult: (Boolean) -> Unit,
    ) {
        dialogHelper.show(
            title,
            message,
            negativeButtonLabel,
            positiveButtonLabel,
            { onResult(false) },
            { onResult(true) },
            true
        )
    }
}
