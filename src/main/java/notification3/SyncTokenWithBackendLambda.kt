/*
 * Registers a push token with the back end while holding the service's mutex. The token kept in
 * preferences is compared with the new one: a different stored token sends control through the
 * service's logout handling and a new fetch, otherwise a logged-in user's token is registered.
 * Success is recorded in preferences, and only a successful registration replaces the stored and
 * in-memory token.
 */
package notification3

import androidx.core.content.edit

import kotlinx.coroutines.CoroutineScope

import dalritor.applink.notification.data.NotificationRegistrationDO

import util.UserIdMasker

class SyncTokenWithBackendLambda(
    val registrationService: NotificationRegistrationService,
    val newToken: String
){
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Released in finally, so a failing network call still frees the lock.
        registrationService.mutex.lock()
        try {
            registrationService.logger.debug("NotificationRegistrationService syncTokenWithBackend in lock START")
            val userUID = registrationService.applicationContextProvider.currentState().userId
            val currentToken = registrationService.preferenceService.fcmToken
            var notificationRegistrationSuccessful: Boolean =
                registrationService.preferenceService.prefs.getBoolean("PREF_NOTIFICATION_REGISTRATION_SUCCESSFUL", false)
            registrationService.logger.debug("NotificationRegistrationService syncTokenWithBackend      userUID:${UserIdMasker.mask(userUID)} currentToken:'${currentToken}' newToken:'${newToken}' notificationRegistrationSuccessful:${notificationRegistrationSuccessful}")
            // a different stored token is unregistered first and a fresh token is requested
            if (currentToken.isNotEmpty() && newToken != currentToken) {
                // With stored token A and new token B, A is cleared and nothing is registered in
                // this call; registration waits for the next fetched token.
                registrationService.onUserLogout()
                registrationService.fetchToken()
            } else if (userUID.isNotEmpty()) {
                // register the token for the logged-in user
                val nrdo = NotificationRegistrationDO(newToken)
                // The result is written even when false, so a failed attempt clears an earlier
                // success flag.
                notificationRegistrationSuccessful = registrationService.notificationNetworkService.registerToken(nrdo, userUID)
                registrationService.preferenceService.prefs.edit {
                    putBoolean(
                        "PREF_NOTIFICATION_REGISTRATION_SUCCESSFUL",
                        notificationRegistrationSuccessful
                    )
                }
                // On failure the stored and in-memory tokens keep their previous values.
                if (notificationRegistrationSuccessful) {
                    registrationService.preferenceService.prefs.edit{
                        putString("PREF_FCM_TOKEN", newToken)
                    }
                    registrationService.currentToken = newToken
                }
            }
            // Re-read so the log shows the stored flag, which is false after the mismatch path.
            notificationRegistrationSuccessful = registrationService.preferenceService.prefs.getBoolean("PREF_NOTIFICATION_REGISTRATION_SUCCESSFUL", false)
            registrationService.logger.debug("NotificationRegistrationService syncTokenWithBackend in lock END notificationRegistrationSuccessful:${notificationRegistrationSuccessful}")
        } finally {
            registrationService.mutex.unlock()
        }
    }
}
