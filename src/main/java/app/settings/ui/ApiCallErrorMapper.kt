package app.settings.ui

import dalritor.applink.base.network.data.ApiCallResult
import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException

/**
 * Turns a failed call into the result that the screens show: a lost connection (to the network or
 * to the server) gives [ApiCallResult.ApiCallConnectivityError], any other failure
 * [ApiCallResult.ApiCallGeneralError].
 */
object ApiCallErrorMapper {

    @JvmStatic
    fun <T> map(error: Throwable?): ApiCallResult<T> = when (error) {
        is NoConnectivityException, is ServerConnectivityException -> ApiCallResult.ApiCallConnectivityError()
        else -> ApiCallResult.ApiCallGeneralError()
    }

    @JvmStatic
    fun <T> mapError(error: Throwable?): ApiCallResult<T> = map(error)

    /** A failed result handed on under another value type; it keeps its kind of failure. */
    @JvmStatic
    fun <T> mapError(result: ApiCallResult<*>): ApiCallResult<T> = when (result) {
        is ApiCallResult.ApiCallConnectivityError -> ApiCallResult.ApiCallConnectivityError()
        else -> ApiCallResult.ApiCallGeneralError()
    }

    @JvmStatic
    fun <T> toApiCallResult(error: Throwable?): ApiCallResult<T> = map(error)
}
