/*
 * Wraps the notification API in suspending calls that create or delete a push registration and
 * report success as a Boolean. The API instance is set asynchronously from the provider's service
 * flow, so each call first polls until it exists. It then makes the request, treats a thrown
 * exception like an unsuccessful response, and logs start, end and errors.
 */
package notification4

import app.account.AccountHelpers
import app.api.provider.ApiProvider
import app.logging.LogLevel
import app.logging.Logger2
import util.UserIdMasker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dalritor.applink.notification.data.NotificationRegistrationDO

class NotificationNetworkService (
    apiProvider: ApiProvider,
){
    private val logger : Logger2 = Logger2(LogLevel.NOTIFICATION, false, 0)
    lateinit var notificationApi: NotificationApi

    init {
        // Each non-null service the flow emits replaces notificationApi, so later calls use the
        // most recent one, while null emissions leave the current instance in place.
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.apiServiceFlow.collect {
                if (it != null) notificationApi = it.createService(NotificationApi::class.java) as NotificationApi
            }
        }
    }

    suspend fun registerToken(registrationDO : NotificationRegistrationDO, userUid: String) : Boolean{
        // Wait until the API has been delivered by the provider flow
        while (!this::notificationApi.isInitialized) {
            // Polls every 16 ms with no timeout, so the call stays suspended until the flow has
            // delivered a non-null service.
            delay(16)
        }
        AccountHelpers.logMessage("NotificationNetworkService registerToken START userUid:", UserIdMasker.mask(userUid), logger )
        var result = false
        try {
            val response =  notificationApi.createRegistration(registrationDO,userUid)
            result =  response.isSuccessful
        }catch(exception : Exception){
            AccountHelpers.logErrorWithCause("NotificationNetworkService registerToken() error:", exception, logger, exception )
        }
        logger.debug("NotificationNetworkService registerToken END result:" + result)
        return result
    }
    suspend fun unregisterToken(token : String, userUid: String) : Boolean{
        // Wait until the API has been delivered by the provider flow
        while (!this::notificationApi.isInitialized) {
            delay(16)
        }
        logger.debug("NotificationNetworkService unregisterToken START token:" + token + " userUid:" + UserIdMasker.mask(userUid))
        var result = false
        try{
            // The token is sent as the registration_id query parameter; a non-2xx response returns
            // false, just as an exception does.
            val response = notificationApi.deleteRegistration(userUid,token)
            result =  response.isSuccessful
        }catch(exception : Exception){
            AccountHelpers.logErrorWithCause("NotificationNetworkService unregisterToken() error:", exception, logger, exception )
        }
        logger.debug("NotificationNetworkService unregisterToken END result:" + result)
        return result

    }

}
