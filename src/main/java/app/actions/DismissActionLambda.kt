package app.actions

import android.app.Dialog

/**
 * The plan dialog's dismiss action (ContentLambda kind 0): closes [dialog] and then runs
 * [onDismiss]. The value it is called with is not used.
 */
class DismissActionLambda(
    @JvmField val kind: Int,
    @JvmField val owner: ValdaRaDialog,
    @JvmField val config: LandeNexDialogConfig,
    @JvmField val dialog: Dialog,
    @JvmField val onDismiss: () -> Any?,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        dialog.dismiss()
        onDismiss()
        return Unit
    }
}
