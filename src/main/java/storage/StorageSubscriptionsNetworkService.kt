/*
 * Fetches storage subscriptions and turns every outcome except cancellation into a NetworkResult.
 * The API instance is built in the background by collecting the provider's service flow, is
 * replaced on each new emission, and is read by getStorageSubscriptions.
 */
package storage

import app.account.AccountHelpers
import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import connectivity.ConnectivityState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException
import dalritor.applink.subscription.data.StorageSubscriptionDO

class StorageSubscriptionsNetworkService(
        apiProvider: ApiProvider,
        private val connectivityState: ConnectivityState
) {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    private lateinit var storageSubscriptionsApi: StorageSubscriptionApi

    init {
        // The collector runs on GlobalScope, so it is not tied to this object's lifetime. A call
        // before the first emission hits an uninitialised property, and the generic catch below
        // turns that into an error result.
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.getApiServiceFlow().collect{ apiService ->
                storageSubscriptionsApi = apiService.createService(StorageSubscriptionApi::class.java)
            }
        }
    }

    suspend fun getStorageSubscriptions(): NetworkResult<List<StorageSubscriptionDO>?> {
        logger.debug("StorageSubscriptionsNetworkService getStorageSubscriptions() START")
        var result: NetworkResult<List<StorageSubscriptionDO>?>
        result = try {
            val response = storageSubscriptionsApi.fetchStorageSubscriptions()

            // A successful status with a null body still yields success data carrying null.
            if (response.raw().isSuccessful) {
                NetworkSuccessData(data = response.body())
            } else if (response.raw().code == 426) {
                // Upgrade required is treated as having no storage subscriptions
                NetworkSuccessData(data = emptyList<StorageSubscriptionDO>())
            } else {
                // Any other HTTP status is reported as INVALID_JSON with no payload.
                NetworkErrorData(ErrorType.INVALID_JSON, null)
            }

        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic catch below does not swallow coroutine
            // cancellation.
            throw e
        } catch (e: Exception) {
            AccountHelpers.logErrorWithCause("StorageSubscriptionsNetworkService getStorageSubscriptions error:", e, logger, e)

            // Only these two exception types notify the connectivity state; every failure still
            // returns INVALID_JSON.
            if (e is NoConnectivityException || e is ServerConnectivityException) {
                connectivityState.onServerConnectionError()
            }

            NetworkErrorData(ErrorType.INVALID_JSON, null)
        }

        logger.debug("StorageSubscriptionsNetworkService getStorageSubscriptions() END result:$result")
        return result;
    }
}
