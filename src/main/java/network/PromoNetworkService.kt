/*
 * Wraps the three promo-code endpoints and turns their outcomes into results for callers. A
 * background collector started in init builds promoApi from each non-null service that the API
 * provider emits. validatePromoCode and validateReferral return ApiCallResult values, and both map
 * thrown exceptions through ApiCallErrorMapper after reporting connectivity failures to
 * ConnectivityState. validateReferralPromoCode collapses every failure to null.
 */
package network

import app.account.AccountHelpers
import app.account.result.EmptyResult
import app.api.provider.ApiProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.ApiCallErrorMapper
import connectivity.ConnectivityState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import dalritor.applink.base.network.data.ApiCallResult
import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException
import dalritor.applink.device.data.PromoCodeInfoDO
import dalritor.applink.device.data.PromoCodeResponseDO
import dalritor.applink.device.data.ReferralEmailDO
import dalritor.applink.promocode.data.ReferralPromoCodeDO

class PromoNetworkService(apiProvider: ApiProvider,
                          private val connectivityState: ConnectivityState) {
    /**
     * Set by the init collector and replaced on each new service; every method below reads it
     * directly, so it must already be assigned when they are called.
     */
    lateinit var promoApi: PromoApi

    private val logger = Logger2(LogLevel.NONE, false, 0)

    init {

        GlobalScope.launch(
                Dispatchers.IO
        ) {
            apiProvider.apiServiceFlow.filterNotNull().collect { item ->
                promoApi = item.createService(PromoApi::class.java) as PromoApi
            }
        }
    }

    suspend fun validatePromoCode(pcido: PromoCodeInfoDO): ApiCallResult<PromoCodeResponseDO> {
        logger.debug("PromoNetworkService validatePromoCode promocode:" + pcido.promocode + " type:" + pcido.type)
        // Returned only for an HTTP response that is not successful; thrown exceptions go through
        // the mapper instead.
        val errorObj = ApiCallResult.ApiCallGeneralError<PromoCodeResponseDO>()
        try {
            val result = promoApi.validatePromoCode(pcido)
            return if (result.isSuccessful) {
                ApiCallResult.ApiCallSuccess(result.body()!!)
            } else errorObj
        } catch(e: Exception) {
            AccountHelpers.logErrorWithCause("PromoNetworkService validatePromoCode error:", e, logger, e)

            // check if we have a general connectivity error
            when (e) {
                is NoConnectivityException, is ServerConnectivityException -> {
                    connectivityState.onServerConnectionError()
                }
            }

            // The result for any exception comes from ApiCallErrorMapper, not from errorObj.
            return ApiCallErrorMapper.map<PromoCodeResponseDO>(e)
        }
    }


    suspend fun validateReferral(redo: ReferralEmailDO): ApiCallResult<EmptyResult> {
        logger.debug("PromoNetworkService validateReferral email:" + redo.email + " ucid:$" + redo.ucid)
        val errorObj = ApiCallResult.ApiCallGeneralError<EmptyResult>()
        try {
            val result = promoApi.submitReferralEmail(redo)
            return if (result.isSuccessful) {
                // The body of a successful reply is not read, so success carries only EmptyResult.
                ApiCallResult.ApiCallSuccess(EmptyResult)
            } else errorObj
        } catch(e: Exception) {
            AccountHelpers.logErrorWithCause("PromoNetworkService validateReferral error:", e, logger, e)

            // check if we have a general connectivity error
            when (e) {
                is NoConnectivityException, is ServerConnectivityException -> {
                    connectivityState.onServerConnectionError()
                }
            }

            return ApiCallErrorMapper.map<EmptyResult>(e)

        }
    }

    suspend fun validateReferralPromoCode(promoCode: String):  ReferralPromoCodeDO? {
        logger.debug("PromoNetworkService validateReferralPromoCode promocode:" + promoCode)
        try {
            val result = promoApi.validateReferralPromoCode(promoCode)
            // An unsuccessful status yields null, and so does a successful one whose body is null.
            return if (result.isSuccessful) {
                result.body()
            } else null
        } catch(e: Exception) {
            AccountHelpers.logErrorWithCause("PromoNetworkService validateReferralPromoCode error:", e, logger, e)
            // Unlike the other two methods, exceptions here neither notify ConnectivityState nor
            // tell error kinds apart, so callers see only null.
            return null
        }
    }

}
