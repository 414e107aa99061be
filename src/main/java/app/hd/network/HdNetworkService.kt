package app.hd.network

import app.account.AccountHelpers
import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.logging.LogLevel
import app.logging.Logger2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException
import dalritor.applink.hd.data.HdPackageBillDO
import dalritor.applink.hd.data.HdPackagesDO
import dalritor.applink.hd.data.HdStatusDO

/*
Network service for HD-specific network calls (status, packages, package bills).
*/

class HdNetworkService(apiProvider: ApiProvider) {
    /**
     * Assigned only by the collector in init. Reading it before the first service is emitted
     * throws, and each call below catches that as a failure.
     */
    lateinit var hdApi: HdApi

    private val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        // wait for availability of the retrofit API service and
        // grab a reference to it whenever it becomes available.
        GlobalScope.launch(Dispatchers.IO) {
            // Each emitted retrofit service replaces the previous proxy, so calls made after an
            // emission use the newest one.
            apiProvider.apiServiceFlow.collect {
                hdApi = it.create(HdApi::class.java)
            }
        }
    }

    // get info on user's HD status
    suspend fun getHdStatus(): NetworkResult<*> {
        logger.d("HdNetworkService getHdStatus()")
        try {
            val apiResponse = hdApi.getHdStatus()
            // A null body on a 2xx response throws at the !! below. Like any non-2xx status, that
            // ends as INVALID_JSON.
            if (apiResponse.isSuccessful) {
                // OK result returned from API call to get HD status
                // return the success result.
                val hdStatusDO = apiResponse.body()!!
                return NetworkSuccessData(hdStatusDO)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AccountHelpers.logErrorWithCause("HdNetworkService getHdStatus error:", e, logger, e)
            // Only these two exceptions map to CONNECTION_FAIL. Every other exception, including
            // an unset hdApi, falls through to INVALID_JSON.
            if (e is NoConnectivityException ||
                e is ServerConnectivityException) {
                return NetworkErrorData<Nothing>(ErrorType.CONNECTION_FAIL, null)
            }
        }
        // otherwise, return invalid json error.
        return NetworkErrorData<Nothing>(ErrorType.INVALID_JSON, null)
    }

    /** The status under the name and type that the HD repository reads. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchHdStatus(): NetworkResult<HdStatusDO> = getHdStatus() as NetworkResult<HdStatusDO>

    // get available HD packages
    suspend fun getHdPackagesAsync(): HdPackagesDO? {
        logger.d("HdNetworkService getHdPackagesAsync START")
        // Null stands for every failure: a non-2xx status, an empty body or any exception. Callers
        // cannot tell these apart.
        var result: HdPackagesDO? = null
        try {
            val apiResponse =
                hdApi.getHdPackages()
            if (apiResponse.isSuccessful) {
                // OK result returned from API call to get HD packages
                result = apiResponse.body()
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AccountHelpers.logErrorWithCause("HdNetworkService getHdPackagesAsync error:", e, logger, e)
        }
        logger.d("HdNetworkService getHdPackagesAsync END result:$result")
        return result
    }

    // get the bill for an HD photo package
    suspend fun getHdPackageBillAsync(packageId: Int): HdPackageBillDO? {
        logger.d("HdNetworkService getHdPackageBillAsync packageId:$packageId START")
        var result: HdPackageBillDO? = null
        try {
            // The type fixes this bill to photo products. The video variant below sends the same
            // endpoint with "hdVideos".
            val apiResponse =
                hdApi.getHdPackageBill(packageId, "hdPhotos")
            if (apiResponse.isSuccessful) {
                // OK result returned from API call to get HD package bill
                result = apiResponse.body()
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AccountHelpers.logErrorWithCause("HdNetworkService getHdPackageBillAsync error:", e, logger, e)
        }
        logger.d("HdNetworkService getHdPackageBillAsync packageId:$packageId END result:$result")
        return result
    }

    // get the bill for the HD video products of a package
    suspend fun getHdVideosPackageBillAsync(productId: Int): HdPackageBillDO? {
        logger.d("HdNetworkService getHdVideosPackageBillAsync packageId:$productId START")
        var result: HdPackageBillDO? = null
        try {
            val apiResponse =
                hdApi.getHdPackageBill(productId, "hdVideos")
            if (apiResponse.isSuccessful) {
                // OK result returned from API call to get HD package bill
                result = apiResponse.body()
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AccountHelpers.logErrorWithCause("HdNetworkService getHdVideosPackageBillAsync error:", e, logger, e)
        }
        logger.d("HdNetworkService getHdVideosPackageBillAsync packageId:$productId END result:$result")
        return result
    }

}
