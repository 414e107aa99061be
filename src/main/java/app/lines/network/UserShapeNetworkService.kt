/*
 * Wraps the shape endpoints in calls that turn each HTTP exchange into NetworkSuccessData or
 * NetworkErrorData and rethrow only coroutine cancellation. The constructor starts a collector on
 * the API provider's flow that stores a fresh UserShapesApi on each emission, and each public
 * method reads that field at call time. Every method follows the same path: it debug-logs its
 * inputs, makes one request, maps a 2xx status to success and anything else to CONNECTION_FAIL,
 * and maps exceptions to INVALID_JSON or CONNECTION_FAIL.
 */
package app.lines.network

import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.model.formatUserMarkerId
import app.maps.model.UserShapeModel
import app.account.AccountHelpers
import com.squareup.moshi.JsonEncodingException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import dalritor.applink.maps.data.MarkerLocationDO
import dalritor.applink.maps.data.ShapeRequestDO
import dalritor.applink.maps.data.UserShapeDO

class UserShapeNetworkService(private val apiProvider: ApiProvider) {
    private val logger = Logger2(LogLevel.NONE, false, 0)
    /**
     * Replaced on each flow emission, so later calls use the newest service. A call made before
     * the first emission throws when it reads this field, and that method's catch block turns the
     * exception into CONNECTION_FAIL.
     */
    lateinit var userShapesApi: UserShapesApi

    init {
        // userShapesApi is assigned once the API service flow emits
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.apiServiceFlow.collect {
                userShapesApi = it.createService(UserShapesApi::class.java)
            }
        }
    }

    /**
     * Sends a create request built from the name, coordinates and group, and returns the reply
     * body as the success payload; userId appears only in the debug log.
     */
    suspend fun addUserShape(
        userId: String,
        shapeName: String,
        coordinates: ArrayList<MarkerLocationDO>,
        group: String
    ): NetworkResult<Any> {
        logger.debug("UserShapeNetworkService addUserShape userId : $userId")
        logger.debug("UserShapeNetworkService addUserShape coordinates : $coordinates")
        return try {
            val request = ShapeRequestDO(shapeName, coordinates, group)
            val response = userShapesApi.createShape(request)
            logger.debug("UserShapeNetworkService addUserShape response: $response")
            return when {
                response.raw().isSuccessful -> {
                    // If a 2xx reply has no body, body() is null and the !! throws, which the
                    // catch below reports as CONNECTION_FAIL.
                    NetworkSuccessData(response.body()!!)
                }
                else -> {
                    // The status code is dropped here, so a 404 and a 500 both become the same
                    // CONNECTION_FAIL error.
                    NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                }
            }
        } catch (exception: Exception) {
            // Rethrown so that coroutine cancellation still propagates instead of being reported
            // as a network failure.
            if (exception is CancellationException) throw exception
            AccountHelpers.logErrorWithCause("UserShapeNetworkService addUserShape exception: ", exception, logger, exception)
            // Moshi's JsonEncodingException, raised on malformed JSON, becomes INVALID_JSON; any
            // other exception, such as an IOException from the connection, becomes
            // CONNECTION_FAIL.
            when (exception) {
                is JsonEncodingException -> {
                    NetworkErrorData(state = ErrorType.INVALID_JSON)
                }
                else -> {
                    NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                }
            }
        }
    }

    /**
     * Deletes by shape id alone; the success payload is null because the reply body is never read.
     */
    suspend fun deleteUserShape(
        userId: String,
        shapeId: String
    ): NetworkResult<Any?> {
        logger.debug("UserShapeNetworkService deleteUserShape userId : $userId")
        logger.debug("UserShapeNetworkService deleteUserShape shapeId : $shapeId")
        return try {
            val response = userShapesApi.deleteShape(shapeId)
            logger.debug("UserShapeNetworkService deleteUserShape response: $response")
            return when {
                response.raw().isSuccessful -> {
                    NetworkSuccessData(null)
                }
                else -> {
                    NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                }
            }
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            AccountHelpers.logErrorWithCause("UserShapeNetworkService deleteUserShape exception: ", exception, logger, exception)
            when (exception) {
                is JsonEncodingException -> {
                    NetworkErrorData(state = ErrorType.INVALID_JSON)
                }
                else -> {
                    NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                }
            }
        }
    }

    /**
     * Fetches one shape by id and returns it as a single UserShapeDO.
     */
    suspend fun getUserShapes(
        userId: String,
        shapeId: String?
    ): NetworkResult<UserShapeDO> {
        logger.debug("UserShapeNetworkService getUserShapes")
        logger.debug("UserShapeNetworkService getUserShapes userId : $userId")
        return try {
            var localShapeId = ""
            if (shapeId != null) {
                localShapeId = shapeId
            }
            val response = userShapesApi.getShape(localShapeId)
            logger.debug("UserShapeNetworkService getUserShapes response: $response")
            return when {
                response.raw().isSuccessful -> {
                    NetworkSuccessData(response.body()!!)
                }
                else -> {
                    NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                }
            }
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            AccountHelpers.logErrorWithCause("UserShapeNetworkService getUserShapes exception: ", exception, logger, exception)
            when (exception) {
                is JsonEncodingException -> {
                    NetworkErrorData(state = ErrorType.INVALID_JSON)
                }
                else -> {
                    NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                }
            }
        }
    }

    suspend fun getUserShape(
        userId: String,
        groupId: String?
    ): NetworkResult<List<UserShapeDO>> {
        logger.debug("UserShapeNetworkService getUserShapes")
        logger.debug("UserShapeNetworkService getUserShapes userId : $userId")
        return try {
            val response = userShapesApi.listShapes(groupId)
            logger.debug("UserShapeNetworkService getUserShapes response: $response")
            return when {
                response.raw().isSuccessful -> {
                    NetworkSuccessData(response.body()!!)
                }
                else -> {
                    NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                }
            }
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            AccountHelpers.logErrorWithCause("UserShapeNetworkService getUserShapes exception: ", exception, logger, exception)
            when (exception) {
                is JsonEncodingException -> {
                    NetworkErrorData(state = ErrorType.INVALID_JSON)
                }
                else -> {
                    NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                }
            }
        }
    }

    /**
     * Converts the model into a request and sends it as a PUT for the shape's id. The formatted id
     * is used only for logging, while the request path gets shape.shapeId unchanged.
     */
    suspend fun updateUserShape(
        userId: String,
        shape: UserShapeModel,
        group: String
    ): NetworkResult<Any> {
        logger.debug("UserShapeNetworkService updateUserShape userId : $userId")
        logger.debug("UserShapeNetworkService updateUserShape shapeId : ${shape.shapeId.formatUserMarkerId()}")
        logger.debug("UserShapeNetworkService updateUserShape shapeName : ${shape.shapeName}")
        return try {
            val markerLocations = arrayListOf<MarkerLocationDO>()
            // Copies each coordinate's latitude and longitude into a new MarkerLocationDO list in
            // the same order, because the request takes the transfer type rather than the model's
            // coordinate type.
            shape.coordinates.forEach { coordinate ->
                markerLocations.add(MarkerLocationDO(coordinate.latitude, coordinate.longitude))
            }
            val request = ShapeRequestDO(group, markerLocations, null)
            val response = userShapesApi.updateShape(shape.shapeId, request)
            logger.debug("UserShapeNetworkService updateUserShape response: $response")
            return when {
                response.raw().isSuccessful -> {
                    NetworkSuccessData(response.body()!!)
                }
                else -> {
                    NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                }
            }
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            AccountHelpers.logErrorWithCause("UserShapeNetworkService updateUserShape exception: ", exception, logger, exception)
            when (exception) {
                is JsonEncodingException -> {
                    NetworkErrorData(state = ErrorType.INVALID_JSON)
                }
                else -> {
                    NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                }
            }
        }
    }
}
