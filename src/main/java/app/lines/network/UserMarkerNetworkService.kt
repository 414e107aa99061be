/*
 * Wraps the Retrofit marker endpoints in suspend methods that each return a NetworkResult instead
 * of throwing. A coroutine started at construction watches ApiProvider's apiServiceFlow and
 * rebuilds userMarkerApi from each non-null service, and every REST method reads that field when
 * it runs. Each method logs its inputs, calls the endpoint and maps the outcome: a 2xx response
 * becomes NetworkSuccessData, a JsonEncodingException becomes INVALID_JSON, and a non-2xx response
 * or any other exception becomes CONNECTION_FAIL. Coroutine cancellation is rethrown rather than
 * mapped.
 */
package app.lines.network

import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.logging.LogLevel
import app.logging.Logger2
import com.squareup.moshi.JsonEncodingException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import dalritor.applink.maps.data.MarkerLocationDO
import dalritor.applink.maps.data.MarkerRequestDO

class UserMarkerNetworkService(
    val apiProvider: ApiProvider
) {
    /**
     * Assigned only by the collector in init. A call made before the first non-null service
     * arrives throws UninitializedPropertyAccessException, which the methods' catch blocks turn
     * into CONNECTION_FAIL.
     */
    lateinit var userMarkerApi: UserMarkerApi
    val logger = Logger2(LogLevel.NONE, false, 0)

    init {

        // Pick up the markers API each time the API service changes
        GlobalScope.launch(Dispatchers.IO)
        {
            // This collector runs in GlobalScope, apart from any caller's scope. Each emission
            // replaces the API, so later calls use the newest service.
            apiProvider.apiServiceFlow.collect { apiService ->
                if (apiService == null)
                    // A null emission leaves the previous userMarkerApi in place, so calls keep
                    // going to the last service seen.
                    return@collect

                userMarkerApi = apiService.createService(UserMarkerApi::class.java)
            }
        }
    }

    /** REST API call: Add a new marker shape  */
    suspend fun addMarker(
        userId: String,
        cameraId: String,
        groupId: String,
        markerType: String,
        markerName: String,
        coordinates: MarkerLocationDO
    ): NetworkResult<*> {
        logger.debug("UserMarkerNetworkService addMarker")
        logger.debug("UserMarkerNetworkService addMarker userId      : $userId")
        logger.debug("UserMarkerNetworkService addMarker markerType  : $markerType")
        logger.debug("UserMarkerNetworkService addMarker cameraId    : $cameraId")
        logger.debug("UserMarkerNetworkService addMarker markerName  : $markerName")
        logger.debug("UserMarkerNetworkService addMarker coordinates : $coordinates")

        try {
            // The arguments are positional in the order camera, name, type, group, coordinates.
            // userId is only logged and is not sent.
            val markerRequestDO = MarkerRequestDO(cameraId, markerName, markerType, groupId, coordinates)

            // Call the API
            val response = userMarkerApi.addMarker(markerRequestDO)
            logger.debug("UserMarkerNetworkService addMarker response: $response")

            if (response.isSuccessful)
                // If a 2xx response has a null body, the !! throws inside the try. The catch then
                // reports it as CONNECTION_FAIL, not success.
                return NetworkSuccessData(response.body()!!)

        }
        catch (ex: Exception) {
            // Rethrown so that cancelling the calling coroutine stops it instead of being reported
            // as a connection error.
            if (ex is CancellationException) throw ex
            logger.debug("UserMarkerNetworkService addMarker exception: $ex")

            // Only JSON encoding failures get their own error type. Every other exception falls
            // through to the CONNECTION_FAIL return below.
            if (ex is JsonEncodingException)
                return NetworkErrorData<Nothing>(ErrorType.INVALID_JSON, null)
        }

        // Reached both for non-2xx responses and for exceptions other than JsonEncodingException.
        return NetworkErrorData<Nothing>(ErrorType.CONNECTION_FAIL, null)
    }

    /** REST API call: Update the configuration of a marker shape  */
    suspend fun updateMarker(
        userId: String,
        markerId: String,
        cameraId: String?,
        markerType: String,
        markerName: String,
        coordinates: MarkerLocationDO
    ): NetworkResult<*> {
        logger.debug("UserMarkerNetworkService updateMarker")
        logger.debug("UserMarkerNetworkService updateMarker userId      : $userId")
        logger.debug("UserMarkerNetworkService updateMarker markerId    : $markerId")
        logger.debug("UserMarkerNetworkService updateMarker markerType  : $markerType")
        logger.debug("UserMarkerNetworkService updateMarker cameraId    : $cameraId")
        logger.debug("UserMarkerNetworkService updateMarker markerName  : $markerName")
        logger.debug("UserMarkerNetworkService updateMarker coordinates : $coordinates")

        try {
            // groupId is not passed. Naming coordinates lets the call skip that parameter, so an
            // update does not send the caller's group.
            val markerRequestDO = MarkerRequestDO(cameraId, markerName, markerType, coordinates = coordinates)

            // Call the API
            val response = userMarkerApi.updateMarker(markerId, markerRequestDO)
            logger.debug("UserMarkerNetworkService updateMarker response: $response")

            if (response.isSuccessful)
                // As in addMarker, a 2xx response with a null body ends up as CONNECTION_FAIL
                // through the catch.
                return NetworkSuccessData(response.body()!!)

        }
        catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            logger.debug("UserMarkerNetworkService updateMarker exception: $ex")

            if (ex is JsonEncodingException)
                return NetworkErrorData<Nothing>(ErrorType.INVALID_JSON, null)
        }

        return NetworkErrorData<Nothing>(ErrorType.CONNECTION_FAIL, null)
    }

    /** REST API call: Remove a marker shape  */
    suspend fun deleteMarker(userId: String, markerId: String): NetworkResult<*> {
        logger.debug("UserMarkerNetworkService deleteMarker")
        logger.debug("UserMarkerNetworkService deleteMarker userId      : $userId")
        logger.debug("UserMarkerNetworkService deleteMarker markerId    : $markerId")

        try {
            // Call the API
            val response = userMarkerApi.deleteMarker(markerId)
            logger.debug("UserMarkerNetworkService deleteMarker response: $response")

            if (response.isSuccessful)
                // Unlike the other methods, there is no !! here. A 2xx response with an empty body
                // is wrapped as-is and still counts as success.
                return NetworkSuccessData(response.body())

        }
        catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            logger.debug("UserMarkerNetworkService deleteMarker exception: $ex")

            if (ex is JsonEncodingException)
                return NetworkErrorData<Nothing>(ErrorType.INVALID_JSON, null)
        }

        return NetworkErrorData<Nothing>(ErrorType.CONNECTION_FAIL, null)
    }

    /** REST API call: Get a single marker by its id  */
    suspend fun getMarkerById(userId: String, markerId: String?): NetworkResult<*> {
        logger.debug("UserMarkerNetworkService getUserMarkers")
        logger.debug("UserMarkerNetworkService getUserMarkers userId : $userId")
        logger.debug("UserMarkerNetworkService getMarkerById markerId : $markerId")

        try {
            // Call the API
            val response = userMarkerApi.getMarkerById(if (markerId == null) "" else markerId)
            logger.debug("UserMarkerNetworkService getUserMarkers response: $response")

            if (response.isSuccessful)
                // The endpoint declares a nullable body, but the !! makes a 2xx response with no
                // body end as CONNECTION_FAIL.
                return NetworkSuccessData(response.body()!!)

        }
        catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            logger.debug("UserMarkerNetworkService getUserMarkers exception: $ex")

            if (ex is JsonEncodingException)
                return NetworkErrorData<Nothing>(ErrorType.INVALID_JSON, null)
        }

        return NetworkErrorData<Nothing>(ErrorType.CONNECTION_FAIL, null)
    }

    /** REST API call: Get a list of markers for the user  */
    suspend fun getUserMarkers(userId: String, groupId: String?): NetworkResult<*> {
        logger.debug("UserMarkerNetworkService getUserMarkers")
        logger.debug("UserMarkerNetworkService getUserMarkers userId : $userId")

        try {
            // Call the API
            val response = userMarkerApi.getUserMarkers(groupId)
            logger.debug("UserMarkerNetworkService getUserMarkers response: $response")

            if (response.isSuccessful)
                // On success the payload is the decoded List<UserMarkerDO>, wrapped without
                // further checks.
                return NetworkSuccessData(response.body()!!)

        }
        catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            logger.debug("UserMarkerNetworkService getUserMarkers exception: $ex")

            if (ex is JsonEncodingException)
                return NetworkErrorData<Nothing>(ErrorType.INVALID_JSON, null)
        }

        return NetworkErrorData<Nothing>(ErrorType.CONNECTION_FAIL, null)
    }
}
