package app.snackbar

import app.choreo.MenuAction

/**
 * A screen shown under the save header: its [title] and save button, back handling, and a check
 * before leaving it while changes are unsaved.
 */
interface AnimatedFragment {
    val title: String

    /** True when the screen consumed the back press. */
    fun onBackPressed(): Boolean

    fun onSave()

    /** Runs [onAcceptToDiscardChanges] (the pending menu switch) once the user may leave. */
    fun checkDiscardChanges(onAcceptToDiscardChanges: MenuAction)

    fun onConfirmDiscard(onAcceptToDiscardChanges: () -> Unit, onCancelToDiscardChanges: () -> Unit)
}
