/*
 * Wraps several click behaviours in one no-argument callback: the constructors store an integer
 * kind, two untyped slots and a boolean, and invoke switches on the kind and casts the slots to
 * what that branch needs. Kinds 0 and 2 run a callback, kind 3 reports a selected option, kind 4
 * either edits a guest or opens a confirmation dialog whose confirm action is a DeferredAction,
 * and any other kind launches a sheet task in a coroutine. Nothing is checked at construction, so
 * a wrong slot type only fails when invoke runs.
 */
package app.camera.actions2

import app.actions.DeferredAction
import app.camera.settings2.TextValue
import app.compose2.ExpandSheetLambda
import app.flow.ZalmeVexManageViewModel
import app.ondemand.OnDemandAction
import app.selection.SelectedOption
import app.lanravan.GuestModel
import app.ui.ConfirmationDialogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Click action shared by several screens; [kind] selects which action this instance performs.
 * Kinds 1, 6 and the default (camera status command) were dropped: another version's code, which nothing constructs; kind 5, the last kept, is now the else branch.
 */
class DispatchAction : Function0<Any?> {
    /**
     * Any value other than 0, 2, 3 or 4 takes the else branch of invoke.
     */
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val flag: Boolean

    /**
     * Fills the same fields as the flag-first constructor; only the argument order differs, so a
     * caller must match the order it uses, as DispatchSheetContent does with (flag, action, state,
     * 0).
     */
    constructor(first: Any?, second: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.flag = flag
    }

    constructor(state: MutableState<*>, onChange: (Boolean) -> Unit, flag: Boolean) {
        kind = 6
        second = state
        first = onChange
        this.flag = flag
    }

    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
    }

    /**
     * Each branch casts first and second to the types its kind expects, so a mismatched pair
     * throws ClassCastException. Every kind returns Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kind 0 acts only when flag is false, and sets the state to false before it runs
                // the click handler.
                if (!flag) {
                    (second as MutableState<Boolean>).value = false
                    (first as OnDemandAction).onClick.invoke()
                }
                return Unit
            }

            2 -> {
                if (flag) {
                    (first as Function1<TextValue, *>).invoke(second as TextValue)
                }
                return Unit
            }

            3 -> {
                // Runs whatever the flag is, passing it through unchanged as the Boolean argument.
                val option = SelectedOption(second as String)
                (first as Function2<SelectedOption, Boolean, *>).invoke(option, flag)
                return Unit
            }

            4 -> {
                val guest = second as GuestModel
                val viewModel = first as ZalmeVexManageViewModel
                // True calls addOrEditGuest with false and the guest; false changes nothing yet
                // and only opens the dialog.
                if (flag) {
                    viewModel.addOrEditGuest(false, guest)
                } else {
                    viewModel.logger.debug("ZalmeVexManageViewModel removeGuestForNonClubMember")
                    val strings = viewModel.stringProvider
                    val title = strings.res2(2131953919)
                    val message = strings.res2(2131953918)
                    val confirmText = strings.res2(2131953917)
                    val dismissText = strings.res2(2131953916)
                    // Built now but run only from the dialog's confirm button, holding the view
                    // model and the guest it acts on.
                    val onConfirm = DeferredAction(22, viewModel, guest)
                    ConfirmationDialogs.showConfirmation(
                        viewModel.dialogState, title, message, false, confirmText, dismissText, onConfirm, 32
                    )
                }
                return Unit
            }

            else -> {
                // Launches only when flag is true, handing the sheet state from second to the
                // ExpandSheetLambda block.
                if (flag) {
                    val task = ExpandSheetLambda(second as SheetState, null)
                    (first as CoroutineScope).launch(block = task)
                }
                return Unit
            }
        }
    }

    companion object {
        private const val COMMAND_BASE = "camera_settings_"
    }
}
