/*
 * Saves one ad setting from the ad page's views into persistent preferences, and the action number
 * picks which setting. A toast confirms the two text-field settings, but only when a value was
 * actually saved.
 */
package admin

import android.view.View
import android.widget.Toast
import androidx.core.content.edit
import dalritor.applink.databinding.AdminAdFragmentBinding

class AdminAdClickListener(
        private val controller: AdminAdController,
        private val binding: AdminAdFragmentBinding,
        private val action: Int
) : View.OnClickListener {

    /**
     * Action 0 stores the switch state, 1 the splash-ad time, and any other value the refresh
     * interval.
     */
    override fun onClick(view: View) = when (action) {
        1 -> run {
            // Empty or non-numeric text is ignored; values below 1 are stored as
            // 1, e.g. 0 or -5 become 1.
            val adTime = binding.adminAdForceRemoteConfigSplashScreenAdTime.text.toString().toIntOrNull()?.coerceAtLeast(1) ?: return@run
            controller.preferenceService.persistentPrefs.edit {
                putInt("PREF_AD_FORCE_REMOTE_CONFIG_SPLASHSCREEN_AD_TIME", adTime)
            }
            Toast.makeText(controller.fragment.requireContext(), 2131951671, Toast.LENGTH_LONG).show()
        }
        0 -> controller.preferenceService.persistentPrefs.edit {
            putBoolean("PREF_AD_FORCE_IN_SPLASHSCREEN", binding.adminAdForceSplashScreenAd.isChecked)
        }
        else -> run {
            // Unlike the ad time, the interval is not clamped, so 0 or -5 is stored as typed.
            // Non-numeric text returns before anything is written or toasted.
            val refreshInterval = binding.adminAdForceRemoteConfigRefresh.text.toString().toIntOrNull() ?: return@run
            controller.preferenceService.persistentPrefs.edit {
                putInt("PREF_AD_FORCE_REMOTE_CONFIG_REFRESH_INTERVAL_IN_SECONDS", refreshInterval)
            }
            Toast.makeText(controller.fragment.requireContext(), 2131951669, Toast.LENGTH_LONG).show()
        }
    }
}
