/*
 * Wraps the measurement-line endpoints in suspend calls that turn each response or exception into
 * a NetworkResult. The UserLineApi instance arrives later, either from the provider's flow
 * collected in init or through setService. It is held in a deferred that every call awaits before
 * making its request. Each call then checks the HTTP status and returns success data. Failures map
 * to INVALID_JSON for JSON encoding errors and to CONNECTION_FAIL for everything else, while
 * cancellation is passed through.
 */
package app.lines.network

import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData
import app.api.provider.NetworkResult
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.model.formatUserMarkerId
import app.maps.model.ParcelLineModel
import app.account.AccountHelpers
import com.squareup.moshi.JsonEncodingException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import dalritor.applink.maps.data.LineRequestDO
import dalritor.applink.maps.data.MarkerLocationDO
import dalritor.applink.maps.data.UserLineDO

class UserLineNetworkService(val apiProvider: ApiProvider) {

    /**
     * This deferred is completed at most once, and every request awaits it. A call made before any
     * service is available therefore suspends instead of failing.
     */
    private val apiService = CompletableDeferred<UserLineApi>()

    private val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        // Resolves the API service once the provider emits it
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.apiServiceFlow.collect {
                // complete returns false once the deferred already holds a value, so only the
                // first emitted service is kept and later emissions are ignored.
                apiService.complete(it.createService(UserLineApi::class.java))
            }
        }
    }

    suspend fun getUserLines(): NetworkResult<List<UserLineDO>> {
        logger.debug("UserLineNetworkService getUserLines")

        try {
            val response = apiService.await().getLines()
            logger.debug("UserLineNetworkService getUserLines response: $response")
            val data = response.body()
            // A successful status with a null body falls through to the CONNECTION_FAIL result
            // below, as does any non-successful status.
            if (response.isSuccessful && data != null) {
                return NetworkSuccessData(data)
            }
        } catch (e: Exception) {
            // Rethrowing cancellation keeps the caller's coroutine cancellable instead of turning
            // the cancellation into a CONNECTION_FAIL result.
            if (e is CancellationException) throw e
            AccountHelpers.logErrorWithCause("UserLineNetworkService getUserLines exception: ", e, logger, e)
            // Only JSON encoding errors get their own error type; every other exception ends in
            // CONNECTION_FAIL.
            if (e is JsonEncodingException) {
                return NetworkErrorData(ErrorType.INVALID_JSON, null)
            }
        }
        return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
    }

    suspend fun addUserLine(
        lineName: String,
        coordinates: ArrayList<MarkerLocationDO>
    ): NetworkResult<okhttp3.ResponseBody> {

        try {
            // The name and coordinates are sent exactly as given.
            val request = LineRequestDO(lineName, coordinates)
            val response = apiService.await().createLine(request)
            logger.debug("UserLineNetworkService addUserLine response: $response")
            val data = response.body()
            if (response.isSuccessful && data != null) {
                return NetworkSuccessData(data)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AccountHelpers.logErrorWithCause("UserLineNetworkService addUserLine exception: ", e, logger, e)
            if (e is JsonEncodingException) {
                return NetworkErrorData(ErrorType.INVALID_JSON, null)
            }
        }
        return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
    }

    /**
     * The name sent is the lineName argument, not value.lineName; value supplies only the id and
     * the coordinates.
     */
    suspend fun updateUserLine(value: ParcelLineModel, lineName: String): NetworkResult<okhttp3.ResponseBody?> {

        logger.debug("UserLineNetworkService updateUserLine lineId : ${value.lineId.formatUserMarkerId()}")
        logger.debug("UserLineNetworkService updateUserLine lineName : ${value.lineName}")

        try {
            // Each coordinate maps latitude and longitude, in that order, onto MarkerLocationDO.
            val request = LineRequestDO(lineName, value.coordinates.map {
                MarkerLocationDO(it.latitude, it.longitude)
            })
            val response = apiService.await().updateLine(value.lineId, request)
            logger.debug("UserLineNetworkService updateUserLine response: $response")
            // Unlike get and add, success here needs no body, so the result may wrap null.
            if (response.isSuccessful) {
                return NetworkSuccessData(response.body())
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AccountHelpers.logErrorWithCause("UserLineNetworkService updateUserLine exception: ", e, logger, e)
            if (e is JsonEncodingException) {
                return NetworkErrorData(ErrorType.INVALID_JSON, null)
            }
        }
        return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
    }

    /** [deleteUserLine] under the name the line-delete dialog calls. */
    suspend fun deleteLine(lineId: String): NetworkResult<Unit?> = deleteUserLine(lineId)

    suspend fun deleteUserLine(lineId: String): NetworkResult<Unit?> {

        logger.debug("UserLineNetworkService deleteUserLine lineId : $lineId")
        try {
            val response = apiService.await().deleteLine(lineId)
            logger.debug("UserLineNetworkService deleteUserLine response: $response")
            // The response body is never read, so any successful status gives a success holding
            // null.
            if (response.isSuccessful) {
                return NetworkSuccessData(null)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AccountHelpers.logErrorWithCause("UserLineNetworkService deleteUserLine exception: ", e, logger, e)
            if (e is JsonEncodingException) {
                return NetworkErrorData(ErrorType.INVALID_JSON, null)
            }
        }
        return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
    }

    /** Takes the API that the api-factory collector built (app.flow.CollectorAdapter 12): the same hand-over as init's. */
    val requestHandler get() = this
    /**
     * This completes the same deferred as the collector in init, so whichever completes it first
     * wins and later calls have no effect.
     */
    fun setService(api: UserLineApi) { apiService.complete(api) }
}
