/*
 * Wraps the plan endpoints into NetworkResult values: getValdaRaPlans2 fetches all plans and
 * assignPlan assigns one. The constructor starts a GlobalScope IO coroutine that collects the
 * provider's service flow and rebuilds landeNexApi from each non-null factory. Each request first
 * suspends in waitForApi until that field is set, so a call made before the first factory arrives
 * waits instead of throwing. A successful response becomes NetworkSuccessData and a non-successful
 * one ERROR_HTTP. Any other exception except cancellation is logged and mapped to INVALID_JSON,
 * and connectivity exceptions also notify connectivityState.
 */
package app.landenex

import app.account.AccountHelpers
import app.api.provider.ApiProvider
import app.api.provider.ApiServiceFactory
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.logging.LogLevel
import app.logging.Logger2
import connectivity.ConnectivityState

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException
import dalritor.applink.landenex.data.LandeNexAssignDO

class LandeNexService(
    apiProvider: ApiProvider,
    private val connectivityState: ConnectivityState,
) {
    /**
     * Set only by onServiceUpdate. It is lateinit, so reading it before the first non-null factory
     * throws, which is why both requests call waitForApi first.
     */
    lateinit var landeNexApi: LandeNexApi

    private val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        logger.debug("LandeNexService init")
        // The collector lives in the process-wide GlobalScope rather than with this service, and
        // it replaces landeNexApi whenever a new factory is emitted.
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.apiServiceFlow.collect(::onServiceUpdate)
        }
    }

    private suspend fun onServiceUpdate(service: ApiServiceFactory?) {
        // A null factory keeps the previous API, or leaves the field unset if none has arrived.
        if (service == null) {
            return
        }
        landeNexApi = service.create(LandeNexApi::class.java)
    }

    suspend fun getValdaRaPlans2(): NetworkResult<*> {
        logger.debug("LandeNexService getValdaRaPlans() START")
        waitForApi()
        val result = try {
            val response = landeNexApi.getAllPlans()
            // When the response is not successful, the result is ERROR_HTTP with no data.
            if (response.isSuccessful) {
                NetworkSuccessData(response.body())
            } else {
                NetworkErrorData<Nothing>(ErrorType.ERROR_HTTP, null)
            }
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation working instead of turning it into an error
            // result.
            if (e is CancellationException) throw e
            AccountHelpers.logErrorWithCause("LandeNexService getValdaRaPlans error:", e, logger, e)
            // Only these two exception types report a server connection error; other exceptions
            // are only logged.
            if (e is NoConnectivityException || e is ServerConnectivityException) {
                connectivityState.onServerConnectionError()
            }
            NetworkErrorData<Nothing>(ErrorType.INVALID_JSON, null)
        }
        logger.debug("LandeNexService getValdaRaPlans() END result:$result")
        return result
    }

    // Polls until landeNexApi has been set from the provider's service flow
    suspend fun waitForApi() {
        while (!::landeNexApi.isInitialized) {
            // Checks about every 16 ms; if no non-null factory is ever emitted, this loop never
            // ends.
            delay(16)
        }
    }

    suspend fun assignPlan(plan: LandeNexAssignDO): NetworkResult<*> {
        logger.debug("LandeNexService getValdaRaPlans() START")
        waitForApi()
        val result = try {
            val response = landeNexApi.assignPlan(plan)
            if (response.isSuccessful) {
                // The success result carries no body because the endpoint returns Response<Void>.
                NetworkSuccessData<Nothing?>(null)
            } else {
                NetworkErrorData<Nothing>(ErrorType.ERROR_HTTP, null)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AccountHelpers.logErrorWithCause("LandeNexService getValdaRaPlans error:", e, logger, e)
            if (e is NoConnectivityException || e is ServerConnectivityException) {
                connectivityState.onServerConnectionError()
            }
            NetworkErrorData<Nothing>(ErrorType.INVALID_JSON, null)
        }
        logger.debug("LandeNexService assign plan() END result:$result")
        return result
    }
}
