/*
 * Holds the title, text, button labels, click actions and cancelable flag for one dialog.
 */
package app.ui.lambdas

data class DialogEventData(
    val title: String?,
    val content: String,
    val negativeButtonLabel: String?,
    val cancelable: Boolean,
    val positiveButtonLabel: String?,
    val onNegativeButtonClick: () -> Unit,
    val onPositiveButtonClick: () -> Unit
)
