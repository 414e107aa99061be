/*
 * Positive-button listener of the capture confirmation. It ignores which button fired and stores
 * the checkbox state under the video "do not show" key when command is "takeVideo", or under the
 * photo key for any other command. These are the keys OnDemandDialogHelper.showConfirmDialog
 * reads. Only then does it run onConfirm.
 */
package app.cameralist

import android.content.DialogInterface
import android.widget.CheckBox

class ConfirmDialogClickListener(
    private val command: String,
    private val dialogHelper: OnDemandDialogHelper,
    private val checkBox: CheckBox,
    private val onConfirm: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (command == "takeVideo") {
            SettingsHelper.putBooleanPref(
                dialogHelper.preferenceService.prefs,
                "PREF_ON_DEMAND_TAKE_VIDEO_DO_NOT_SHOW",
                checkBox.isChecked
            )
        } else {
            SettingsHelper.putBooleanPref(
                dialogHelper.preferenceService.prefs,
                "PREF_ON_DEMAND_TAKE_PHOTO_DO_NOT_SHOW",
                checkBox.isChecked
            )
        }
        // Runs after the write whether or not the box is ticked; an unticked box stores false.
        onConfirm()
    }
}
