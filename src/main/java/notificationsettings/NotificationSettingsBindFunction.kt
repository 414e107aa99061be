/*
 * Turns an inflated notification settings view into its generated view binding by delegating to
 * the binding's static bind.
 */
package notificationsettings

import android.view.View
import dalritor.applink.notification.databinding.NotificationsettingsFragmentBinding

object NotificationSettingsBindFunction : (View) -> NotificationsettingsFragmentBinding {
    override fun invoke(view: View): NotificationsettingsFragmentBinding {
        return NotificationsettingsFragmentBinding.bind(view)
    }
}
