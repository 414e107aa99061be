/*
 * Shows a dark-themed alert saying a line was deleted. Its title, message and OK button come from
 * the owner's string provider.
 */
package app.map.advanced

import dalritor.applink.R
import androidx.appcompat.app.AlertDialog.Builder

class ShowDialogLambda(
    val owner: EvleRenLineActionHelper
) {

    /**
     * requireContext throws when the fragment is not attached. The OK button has a null listener,
     * so it only dismisses the dialog.
     */
    suspend operator fun invoke() =
        with(Builder(owner.fragment.requireContext(), R.style.DarkThemeAlertDialog)) {
            setTitle(owner.stringProvider.getString2(R.string.line_deleted_prompt_title))
            setMessage(owner.stringProvider.getString2(R.string.line_deleted_prompt_message))
            setPositiveButton(owner.stringProvider.getString2(R.string.line_deleted_prompt_ok), null)
            show()
        }

}
