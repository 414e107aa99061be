package app.gallery.tagcorrection

import app.ui.lambdas.DialogController

/** The dialog's back action (reference number [kind]): clears the controller's dialog. */
class DialogControllerReference(
    private val controller: DialogController,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : () -> Unit {
    override fun invoke() = controller.dispose()
}
