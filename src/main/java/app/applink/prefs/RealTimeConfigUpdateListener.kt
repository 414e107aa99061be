package app.applink.prefs

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import app.calendar.SwitchLambda
import app.remoteconfig.RemoteConfigKey

/**
 * Handles real-time updates for Firebase Remote Config.
 * Listens for changes to predefined keys and triggers an action upon specific updates.
 *
 * @param callback A lambda function that gets invoked when specified config changes occur.
 */
internal class RealTimeConfigUpdateListener(
    private val service: RemoteConfigurationService,
    private val watchedKeys: List<RemoteConfigKey>,
    private val callback: SwitchLambda) : ConfigUpdateListener {

    /**
     * Every updated key is logged before activation, watched or not, so this log can list more
     * keys than the handler later reports.
     */
    override fun onUpdate(configUpdate: ConfigUpdate) {
        // This method is called whenever the Firebase Remote Config data is updated.
        service.logger.debug("RemoteConfigurationService setupRealTimeUpdates Config updated: ${configUpdate.updatedKeys}")

        // Activate the fetched values; the handler invokes the callback if a watched key changed.
        RemoteConfigurationService.getRemoteConfig().activate()
            .addOnCompleteListener(TaskCompletionHandler<Boolean>(0, configUpdate, watchedKeys, service, callback))
    }

    /**
     * Errors are only logged. Neither a retry nor the callback follows, so watched-key changes
     * from this failure are never acted on.
     */
    override fun onError(error: FirebaseRemoteConfigException) {
        // This method is called if there's an error while listening for Firebase Remote Config updates.
        service.logger.error("RemoteConfigurationService setupRealTimeUpdates error: ${error.message}")
    }
}
