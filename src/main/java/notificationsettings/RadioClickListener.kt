/*
 * Forwards each click to the controller's onOptionClick, which picks the option from the tapped
 * view's id; every index branch calls it.
 */
package notificationsettings

import android.view.View

class RadioClickListener(
    private val controller: NotificationSettingsController,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> controller.onOptionClick(view)
            1 -> controller.onOptionClick(view)
            else -> controller.onOptionClick(view)
        }
    }
}
