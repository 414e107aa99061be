package app.dradetra

import android.content.DialogInterface

/** The schedule dialog's save button (kind 0, the only one): saves as the screen's save action does. */
class DialogClickHandler(private val controller: ScheduleController, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        controller.fragment.onSave()
    }
}
