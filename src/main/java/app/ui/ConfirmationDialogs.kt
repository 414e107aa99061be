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

    /**
     * A question with a confirm button ([confirmText], runs [onConfirm]) and an optional cancel
     * button ([cancelText]; none when null).
     */
    @JvmStatic
    fun show(
        dialogHelper: DialogController,
        title: String,
        message: String,
        cancelable: Boolean = false,
        confirmText: String?,
        cancelText: String?,
        onConfirm: Function0<*>? = null,
    ) {
        dialogHelper.show(title, message, cancelText, confirmText, {}, { onConfirm?.invoke() }, cancelable)
    }

    /** The same, in the form with the trailing defaults mask that the Java and merged callers pass. */
    @JvmStatic
    fun show(
        dialogHelper: DialogController,
        title: String,
        message: String,
        cancelable: Boolean,
        confirmText: String?,
        cancelText: String?,
        onConfirm: Function0<*>?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = show(dialogHelper, title, message, cancelable, confirmText, cancelText, onConfirm)

    /** [show] under the name the guest list's remove action calls. */
    @JvmStatic
    fun showConfirmation(
        dialogHelper: DialogController,
        title: String,
        message: String,
        cancelable: Boolean,
        confirmText: String?,
        cancelText: String?,
        onConfirm: Function0<*>?,
        defaults: Int,
    ) = show(dialogHelper, title, message, cancelable, confirmText, cancelText, onConfirm, defaults)
}
