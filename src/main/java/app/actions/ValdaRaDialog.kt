package app.actions

import android.app.Dialog
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.camera.banner.SnackbarHelper
import app.locale.StringProvider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The pre-purchase plan dialog of one camera: shows the plans of a [LandeNexDialogConfig]
 * (ContentLambda kind 0, whose plan-code check is ActionLambda kind 0) in a dialog over [fragment].
 */
class ValdaRaDialog(
    @JvmField val ioDispatcher: CoroutineDispatcher,
    @JvmField val fragment: Fragment,
    @JvmField val snackbarHelper: SnackbarHelper,
    @JvmField val landeNexRepository: LandeNexRepository,
    @JvmField val strings: StringProvider,
) {
    /**
     * Opens the dialog. [onConfirm] is handed to the content as its action; [onDismiss] runs when
     * the dialog is closed through its dismiss action or cancelled.
     */
    fun showDialog(config: LandeNexDialogConfig, onConfirm: () -> Any?, onDismiss: () -> Any?) {
        val context = fragment.requireContext()
        val dialog = Dialog(context)
        // Holds the plan-code error shown under the plans; no error at first.
        val errorState = mutableStateOf(PlanValidationResult(false, null))
        @Suppress("UNCHECKED_CAST")
        val content = ContentLambda(config, errorState, this, dialog, onConfirm, onDismiss, 0) as (Composer, Int) -> Any?
        val view = ComposeView(context)
        view.setViewTreeLifecycleOwner(fragment.viewLifecycleOwner)
        view.setViewTreeSavedStateRegistryOwner(fragment)
        view.setContent { content(currentComposer, 0) }
        dialog.setContentView(view)
        dialog.setOnCancelListener { onDismiss() }
        dialog.show()
    }
}
