/*
 * Fetches storage plans through a Retrofit service and wraps the outcome in success or error data.
 * The init block launches a GlobalScope coroutine that collects the provider's service flow and
 * recreates soldaVikApi from each non-null emission. getSoldaVikDO waits until that field is set
 * before it sends the request. Exceptions are logged and cancellation is rethrown; connectivity
 * failures also notify connectivityState. getSoldaVikDO2 casts the same result to a typed
 * NetworkResult.
 */
package app.storage2

import app.account.AccountHelpers

import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData

import app.logging.LogLevel
import app.logging.Logger2

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException

import connectivity.ConnectivityState

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException

class SoldaVikNetworkService (
	apiProvider: ApiProvider,
	private val connectivityState: ConnectivityState,
){

	lateinit var soldaVikApi: SoldaVikApi
	private val logger = Logger2(LogLevel.NONE, false, 0)

	init {
		GlobalScope.launch(Dispatchers.IO) {
			apiProvider.getApiServiceFlow().collect {
				it?.let {
					soldaVikApi =
						it.createService(SoldaVikApi::class.java)
				}
			}
		}
	}

	/** The same request, under the name the storage-plan repository calls. */
	@Suppress("UNCHECKED_CAST")
	suspend fun getSoldaVikDO2(): app.api.provider.NetworkResult<List<dalritor.applink.soldavik.data.SoldaVikDO>> =
		getSoldaVikDO() as app.api.provider.NetworkResult<List<dalritor.applink.soldavik.data.SoldaVikDO>>

	suspend fun getSoldaVikDO(): Any {
		logger.debug("SoldaVikNetworkService getSoldaVikDO() START")

		// Wait until the API instance has been created from the provider flow
		while (!::soldaVikApi.isInitialized){
			delay(16)
		}

		// A failed HTTP status, or an exception that matches no branch below, leaves this
		// INVALID_JSON default.
		var result: Any = NetworkErrorData<Nothing>(ErrorType.INVALID_JSON, null)

		try {
			val apiResponse = soldaVikApi.fetchStoragePlans()

			logger.debug("SoldaVikNetworkService getSoldaVikDO() response:$apiResponse")

			if (apiResponse.isSuccessful) {
				// A null body throws here and lands in the catch, so it also ends as the default
				// error.
				result = NetworkSuccessData(apiResponse.body()!!)
			}

		} catch (t: Exception) {
			if (t is CancellationException) throw t
			AccountHelpers.logErrorWithCause(
				"SoldaVikNetworkService getSoldaVikDO error:",
				t,
				logger,
				t,
			)
			when (t) {
				is JsonEncodingException, is JsonDataException -> {
					result = NetworkErrorData<Nothing>(ErrorType.INVALID_JSON, null)
				}
				is NoConnectivityException, is ServerConnectivityException -> {
					connectivityState.onServerConnectionError()
					result = NetworkErrorData<Nothing>(ErrorType.CONNECTION_FAIL, null)
				}
			}
		}
		logger.debug("SoldaVikNetworkService getSoldaVikDO() END result:$result")
		return result
	}

}
