/*
 * On the main thread, stores fixed weather settings (24 hourly hours, 7 forecast days), then puts
 * a new fragment into the weather stack's container.
 */
package app.camera.tasks

import dalritor.applink.R
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.app.home.choregrapher.StackFragment

class WeatherPrefsLauncher(private val owner: HomeActivityController) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            // Two separate edit blocks, so each write is applied on its own.
            owner.preferenceService.prefs.edit {
                putInt("PREF_ADVANCED_WEATHER_HOURLY_HOURS", 24)
            }
            owner.preferenceService.prefs.edit {
                putInt("PREF_ADVANCED_WEATHER_FORECAST_DAYS_NUMBER", 7)
            }
            val choreographer = owner.level0FragmentChoreographer
            val stack = choreographer.stack
            // With no stack, only the preferences are written.
            if (stack != null) {
                // Put a freshly created home fragment into the home stack container
                val fragment = stack[choreographer.stackIndexOf(R.id.weather)] as StackFragment
                val transaction = fragment.childFragmentManager.beginTransaction()
                val homeFragment = choreographer.createFragment(R.id.weather, null)
                transaction.replace(fragment.containerId.value, homeFragment, null)
                // Commits even after state is saved, so the swap may be lost on restore.
                transaction.commitAllowingStateLoss()
            }
        }
    }

}
