/*
 * Applies a promotion campaign over the network and reports every non-cancellation outcome as a
 * NetworkResult instead of throwing. The constructor starts an IO coroutine that rebuilds
 * promotionApi each time the provider emits a service. applyPromotion then calls whichever
 * instance was last assigned.
 */
package promotion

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
import org.json.JSONObject
import java.io.IOException
import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException
import dalritor.applink.promotion.data.ApplyPromotionRequestDO
import dalritor.applink.promotion.data.ApplyPromotionResponseDO

class PromotionNetworkService(apiProvider: ApiProvider) {

    val logger = Logger2(LogLevel.NONE, false, 0)
    lateinit var promotionApi: PromotionApi

    // Keeps the API instance in sync with the provider's current service
    init {
        GlobalScope.launch(Dispatchers.IO)
        {
            apiProvider.getApiServiceFlow().collect { apiService ->
                promotionApi = apiService.createService(PromotionApi::class.java) as PromotionApi
            }
        }
    }

    suspend fun applyPromotion(campaignId: String): NetworkResult<ApplyPromotionResponseDO> {
        AccountHelpers.logMessage(
            "PromotionNetworkService applyPromotion() campaignId: ",
            campaignId,
            logger
        )
        return try {
            val req = ApplyPromotionRequestDO(campaignId)
            val res = promotionApi.applyPromotion(req)
            // Success is judged by the raw HTTP status; a successful response with no body fails
            // the non-null assertion, and the catch below reports that as INVALID_JSON.
            if (res.raw().isSuccessful) {
                NetworkSuccessData(data = res.body()!!)
            } else {
                // Takes the "error" field of a JSON error body; a body that is not valid JSON
                // yields an empty string, and no body at all yields "Unknown error".
                val errorMsg = res.errorBody()?.string()?.let { error ->
                    try { JSONObject(error).getString("error") } catch (e: Exception) { "" }
                } ?: "Unknown error"
                val errorMessage = "PromotionNetworkService applyPromotion HTTP error: ${res.raw().code}"
                logger.error(errorMessage)
                NetworkErrorData(ErrorType.ERROR_HTTP, errorMsg)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled caller is not handed an error result.
            if (e is CancellationException) throw e
            AccountHelpers.logErrorWithCause(
                "PromotionNetworkService applyPromotion error: ",
                e,
                logger,
                e
            )
            // Connectivity and I/O failures map to CONNECTION_FAIL; anything else maps to
            // INVALID_JSON carrying the exception message, which may be null.
            return if (e is NoConnectivityException || e is ServerConnectivityException || e is IOException) {
                NetworkErrorData(ErrorType.CONNECTION_FAIL, "Connection failed")
            } else {
                NetworkErrorData(ErrorType.INVALID_JSON, e.message)
            }
        }
    }
}
