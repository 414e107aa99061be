package notification3

import app.account.AccountRepository

import androidx.core.content.edit

import applink.AppLinkHelpers

import app.auth2.ApplicationContextProvider

import kotlinx.coroutines.GlobalScope

import kotlinx.coroutines.launch

import kotlinx.coroutines.sync.Mutex

import app.logging.LogLevel

import app.logging.Logger2

import app.notification2.NotificationChannelHelper

import notification4.NotificationNetworkService

import app.applink.prefs.PreferenceService

/**
 * Service to handle all operations related to notification token registration
 */
class NotificationRegistrationService(

    val preferenceService: PreferenceService,

    // for sending the token to the back-end
    val notificationNetworkService: NotificationNetworkService,

    val applicationContextProvider: ApplicationContextProvider,

    // for getting the FCM token
    val firebaseWrapper: AppLinkHelpers,

    val accountRepository: AccountRepository,

    notificationChannelHelper: NotificationChannelHelper
) {

    /**
     * Shared with SyncTokenWithBackendLambda so registration and unregistration run one at a time.
     */
    val mutex = Mutex()

    val logger: Logger2 = Logger2(LogLevel.NOTIFICATION, false, 0)

    /**
     * Empty means no token is registered. Set only after a successful registration, and cleared on
     * logout.
     */
    var currentToken: String =""

    init {
        // Every logout unregisters and clears the token.
        applicationContextProvider.addLogoutListener(::onUserLogout)
    }

    /**
     * request new token from Firebase and send it to server
     */
    fun fetchToken() {
        // No token is requested while logged out or while the profile is read-only.
        if(applicationContextProvider.currentState().isLoggedIn && !accountRepository.currentAccountModel2().isReadOnlyProfile) {
            // Once the token arrives, the sync runs in GlobalScope, outside any lifecycle.
            firebaseWrapper.fetchToken { token ->
                GlobalScope.launch { SyncTokenWithBackendLambda(this@NotificationRegistrationService, token)(this) }
            }
        }
    }

    /**
     * unregisters the current token at the server and clears the stored one
     */
    suspend fun onUserLogout() {
        mutex.lock()
        try {
            logger.debug("NotificationRegistrationService unregisterCurrentToken currentToken:'$currentToken' START")
            var result = false
            // No server call without a token or while the profile is read-only; result then
            // stays false.
            if (currentToken.isNotEmpty()) {
                if(!accountRepository.currentAccountModel2().isReadOnlyProfile) {
                    result = notificationNetworkService.unregisterToken(
                        currentToken,
                        applicationContextProvider.currentState().userId
                    )
                }
            }
            // Local state is cleared even when unregistering failed or was skipped.
            preferenceService.prefs.edit{
                putString("PREF_FCM_TOKEN", "")
            }
            preferenceService.prefs.edit{
                putBoolean("PREF_NOTIFICATION_REGISTRATION_SUCCESSFUL", false)
            }
            currentToken = ""
            logger.debug("NotificationRegistrationService unregisterCurrentToken currentToken:'$currentToken' result:${result}")
        } finally {
            mutex.unlock()
        }
    }
}
