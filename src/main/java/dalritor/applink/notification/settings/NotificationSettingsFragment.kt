/*
 * Notification settings screen built on the profile-modification base fragment with the
 * notificationsettings_fragment layout; it exposes a view binding and acts as an AppLinkHost.
 */
package dalritor.applink.notification.settings

import android.content.Context
import applink.AppLinkHost
import dalritor.applink.notification.R
import dalritor.applink.notification.databinding.NotificationsettingsFragmentBinding
import dalritor.applink.profile.BaseProfileModificationFragment
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.FragmentViewBindings

class NotificationSettingsFragment : BaseProfileModificationFragment(R.layout.notificationsettings_fragment),
    AppLinkHost {

    companion object

    val binding by FragmentViewBindings.fragmentViewBinding(this, NotificationsettingsFragmentBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach and before onCreate, so dependencies are in place
        // before the view is created.
        AndroidSupportInjection.inject(this)
    }
}
