/*
 * On the main thread, passes the owner, for each settings emission, true when the telemetry URL is
 * non-empty, otherwise false.
 */
package app.camera.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigLauncher(private val owner: HomeActivityController) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            owner.accountRepository.settingsFlow.collect { settings ->
                owner.updateEnvironmentUrl(settings.configurations.telemetry.url.isNotEmpty())
            }
        }
    }

}
