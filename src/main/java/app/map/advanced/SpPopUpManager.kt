package app.map.advanced

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * The map's error popups.
 */
object SpPopUpManager {
    /** An alert with [title] over [message], closed by its OK button. */
    fun showOopsPopUp(fragment: Fragment, message: String, title: String) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
