/*
 * Fetches the device model list through a Retrofit service built from whatever the API provider
 * currently publishes. The init block starts a background collector that rebuilds deviceApi each
 * time the provider's flow emits a non-null item. getDeviceList waits until that first build has
 * happened, then calls the endpoint and maps the response into an ApiCallResult.
 */
package network

import app.account.AccountHelpers
import app.api.provider.ApiProvider
import app.logging.LogLevel
import app.logging.Logger2
import connectivity.ConnectivityState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import dalritor.applink.base.network.data.ApiCallResult
import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException
import dalritor.applink.device.data.DeviceDO

class DeviceNetworkService(
    apiProvider: ApiProvider,
    private val connectivityState: ConnectivityState
) {
    /**
     * Reassigned on every non-null emission, so calls made after the provider changes use the
     * newest service.
     */
    lateinit var deviceApi: DeviceApi

    private val logger = Logger2(LogLevel.NONE, false, 0)

    init {

        GlobalScope.launch(
            Dispatchers.IO
        ) {
            apiProvider.apiServiceFlow.filterNotNull().collect { item ->
                deviceApi = item.createService(DeviceApi::class.java) as DeviceApi
            }
        }
    }

    suspend fun getDeviceList(): ApiCallResult<List<DeviceDO>> {
        // Wait until the collector in init has created the API service.
        while (!::deviceApi.isInitialized) {
            // Polls every 16 ms, and the caller stays suspended until the first service exists.
            delay(16L)
        }
        logger.debug("DeviceNetworkService getDeviceList")
        try {
            // Always asks for cellular-only models.
            val result = deviceApi.getDeviceList(true)
            logger.debug("DeviceNetworkService getDeviceList result:" + result.message())
            return if (result.isSuccessful) {
                ApiCallResult.ApiCallSuccess(result.body()!!)
            } else ApiCallResult.ApiCallGeneralError()
        } catch(e: Exception) {
            AccountHelpers.logErrorWithCause("DeviceNetworkService getDeviceList error:", e, logger, e)
            // Connectivity failures also notify the shared ConnectivityState before returning a
            // connectivity error, and any other exception becomes a general error.
            when (e) {
                is ServerConnectivityException, is NoConnectivityException -> {
                    connectivityState.onServerConnectionError()
                    return ApiCallResult.ApiCallConnectivityError()
                }
                else -> return ApiCallResult.ApiCallGeneralError()
            }
        }
    }

}
