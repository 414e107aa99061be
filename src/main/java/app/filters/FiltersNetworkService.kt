/*
 * Wraps the filters endpoint in a suspending call that returns either success or error data. A
 * background coroutine started at construction collects the provider's API service flow and
 * creates a new FiltersApi from each emitted service. getFilters polls that field until it is set,
 * then makes the request and maps the result to NetworkSuccessData or NetworkErrorData.
 */
package app.filters

import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData
import app.account.AccountHelpers
import app.logging.LogLevel
import app.logging.Logger2
import com.squareup.moshi.JsonEncodingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response
import dalritor.applink.species.data.FiltersDO

class FiltersNetworkService(apiProvider: ApiProvider) {

  var filtersApi: FiltersApi? = null

  private val logger: Logger2

  init {
    logger = Logger2(LogLevel.NONE, false, 0)
    GlobalScope.launch(Dispatchers.IO) {
      apiProvider.getApiServiceFlow().collect {
        this@FiltersNetworkService.filtersApi = it.create(FiltersApi::class.java)
      }
    }
  }

  suspend fun getFilters(): Any {
    logger.debug("FiltersNetworkService getFilters() START")
    // wait until the api service has been provided
    var api = filtersApi
    while (api == null) {
      // Polls every 16 ms with no timeout, so the call stays suspended until the flow has emitted
      // at least once.
      delay(16)
      api = filtersApi
    }
    try {
      val response: Response<FiltersDO> = api.getFilters()
      logger.debug("FiltersNetworkService getFilters() response:$response")
      if (response.isSuccessful) {
        return NetworkSuccessData(response.body()!!)
      }
    } catch (ex: Exception) {
      AccountHelpers.logErrorWithCause("FiltersNetworkService getFilters() error:", ex, logger, ex)
      when (ex) {
        is JsonEncodingException -> {
          return NetworkErrorData<Nothing>(ErrorType.INVALID_JSON, null)
        }
      }
    }
    // Reached for unsuccessful responses and for any exception other than JsonEncodingException.
    return NetworkErrorData<Nothing>(ErrorType.CONNECTION_FAIL, null)
  }
}
