/*
 * Shows a generic error alert in the owner fragment's context, with a title, a subtitle and an OK
 * button that has no click handler, and returns what show() returns.
 */
package app.map.advanced

import dialog.AlertDialogBuilder
import dalritor.applink.maps.R

class ErrorDialogLambda(
    private val owner: EvleRenShapeActionHelper
) {
    suspend fun invokeSuspend(): Any? {
        return AlertDialogBuilder(
            owner.fragment.requireContext(),
            R.style.DalritorAlertDialog
        ).setTitle(owner.stringProvider.getString(R.string.global_error))
            .setMessage(owner.stringProvider.getString(R.string.global_error_subtitle))
            .setPositiveButton(owner.stringProvider.getString(R.string.global_ok), null)
            .show()
    }
}
