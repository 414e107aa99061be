/*
 * Shows a two-button confirmation dialog: the positive button only dismisses it, and the negative
 * button goes to a DialogClickHandler built with the title and this helper.
 */
package app.camera.banner

import androidx.appcompat.app.AlertDialog
import app.map.advanced.DialogClickHandler
import app.base.BaseActivity
import app.locale.StringProvider
import app.applink.prefs.PreferenceService

class AlertDialogHelper(val stringProvider: StringProvider, val preferenceService: PreferenceService)  {

	fun showConfirmDialog(
		activity: BaseActivity,
		title: String,
		message: String,
		positiveButtonTitle: String,
		negativeButton: String
	) {

		AlertDialog.Builder(activity, 2132017169)
			.setTitle(title)
			.setMessage(message)
			.setPositiveButton(positiveButtonTitle) { dialog, _ -> dialog.dismiss() }
			.setNegativeButton(negativeButton, DialogClickHandler(5, title, this))
			.show()
	}


}
