/*
 * Turns the guest camera-sharing calls of ZalmeVexApi into suspend functions that return
 * NetworkResult values instead of throwing. The constructor launches a background coroutine that
 * rebuilds the API from each service the provider emits. The request methods first suspend in
 * awaitZalmeVexApi until one exists, though revokeAccessToCamera skips that wait when given null.
 * Each method maps a 2xx response to NetworkSuccessData and everything else to NetworkErrorData
 * with an ErrorType. Connectivity exceptions also notify the shared ConnectivityState, and
 * coroutine cancellation is rethrown rather than turned into a result.
 */
package app.cameraaccess

import app.account.AccountHelpers
import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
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
import org.json.JSONObject
import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException
import dalritor.applink.component_shared_camera.data.GuestDO
import dalritor.applink.component_shared_camera.data.GuestInvitationRequestDO
import okhttp3.ResponseBody
import dalritor.applink.component_shared_camera.data.RejectAccessRequestDO
import dalritor.applink.component_shared_camera.data.RevokeAccessRequestDO

/**
 * apiProvider is used only by the init block to obtain services, while connectivityState is told
 * about each connection failure the request methods catch.
 */
class GuestNetworkService(apiProvider: ApiProvider, private val connectivityState: ConnectivityState) {

    /**
     * Set from the provider flow on the IO dispatcher and replaced on each emission. Call
     * awaitZalmeVexApi before any access, or reading it throws.
     */
    lateinit var zalmeVexApi: ZalmeVexApi
    /**
     * Every debug line of this class, and each error passed to AccountHelpers.logErrorWithCause,
     * goes through this single logger.
     */
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    init {
        // Launched on GlobalScope, this collector belongs to no caller's scope and runs for as
        // long as the provider flow stays active.
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.apiServiceFlow.collect {
                // Each emission replaces the API, so later calls use the newest service while a
                // call already in flight keeps the instance it read.
                zalmeVexApi = it.createService(ZalmeVexApi::class.java)
            }
        }
    }

    // Polls until the API has been created from the provider flow.
    suspend fun awaitZalmeVexApi() {
        // There is no timeout: if the flow never emits, callers stay suspended here until their
        // coroutine is cancelled, which delay honours between checks.
        while (!this::zalmeVexApi.isInitialized) {
            // A 16 ms pause between checks keeps the wait from busy-spinning; e.g. an API set 40
            // ms after the call is first seen on the fourth check, about 48 ms in.
            delay(16)
        }
    }

    suspend fun getGuestList(): NetworkResult<List<GuestDO>?> {
        logger.debug("GuestNetworkService getGuestList()")
        // The wait happens outside the try, so a cancellation while waiting propagates straight to
        // the caller.
        awaitZalmeVexApi()
        return try {
            logger.debug("GuestNetworkService getGuestList cameraListApi.getGuestList() START")
            // The guest list is read from getOwnedCameras, and its parsed body is passed through
            // unchanged, so a success may still carry null data.
            val response = zalmeVexApi.getOwnedCameras()
            logger.debug("GuestNetworkService getGuestList cameraListApi.getGuestList() DONE response:${response.raw().code}")
            // isSuccessful on the raw OkHttp response is true only for codes 200 through 299; e.g.
            // 204 gives NetworkSuccessData, while 404 gives ERROR_HTTP.
            if (response.raw().isSuccessful) {
                NetworkSuccessData(data = response.body())
            } else {
                NetworkErrorData(state = ErrorType.ERROR_HTTP)
            }
        } catch (e: Exception) {
            // Cancellation must propagate so the caller's coroutine actually stops; turning it
            // into an error result would let cancelled work continue.
            if (e is CancellationException) throw e
            AccountHelpers.logErrorWithCause("GuestNetworkService getGuestList error:", e, logger, e)
            // Unlike the other methods, this one has no JSON branch, so a Moshi parse failure
            // lands in else and is reported as ERROR_HTTP.
            return when (e) {
                is NoConnectivityException,
                is ServerConnectivityException -> {
                    // Only connectivity failures update the shared state; HTTP and parsing errors
                    // leave it untouched.
                    connectivityState.onServerConnectionError()
                    NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                }
                else -> {
                    NetworkErrorData(state = ErrorType.ERROR_HTTP)
                }
            }
        }
    }

    suspend fun rejectAccessAsGuest(name: String): NetworkResult<ResponseBody?> {

        // The name is sent as the only entry of the cameraIds list the request carries.
        val names = listOf<String>(name)
        val rejectAccess = RejectAccessRequestDO(cameraIds = names)
        // The wait comes before validation, so even an empty name suspends until the API exists
        // before being rejected.
        awaitZalmeVexApi()
        // An empty name is rejected locally as INVALID_JSON without any request being made.
        if (name.isEmpty()) {
            return NetworkErrorData(state = ErrorType.INVALID_JSON)
        } else {
            return try {
                val response = zalmeVexApi.rejectAccess(rejectAccess)
                logger.debug("GuestNetworkService rejectAccessAsGuest response:$response")
                if (response.raw().isSuccessful) {
                    // A 2xx response with no body makes the !! throw a NullPointerException, which
                    // the catch below turns into CONNECTION_FAIL.
                    NetworkSuccessData(data = response.body()!!)
                } else {
                    NetworkErrorData(state = ErrorType.ERROR_HTTP)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                AccountHelpers.logErrorWithCause(
                    "GuestNetworkService rejectAccessAsGuest error:",
                    e,
                    logger,
                    e
                )
                // Connectivity exceptions give CONNECTION_FAIL and notify the state, Moshi
                // encoding or data exceptions give INVALID_JSON, and anything else, including that
                // NullPointerException, gives CONNECTION_FAIL.
                return when (e) {
                    is NoConnectivityException,
                    is ServerConnectivityException -> {
                        connectivityState.onServerConnectionError()
                        NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                    }
                    is JsonEncodingException,
                    is JsonDataException,
                    -> {
                        NetworkErrorData(state = ErrorType.INVALID_JSON)
                    }
                    else -> {
                        NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                    }
                }
            }
        }
    }

    suspend fun revokeAccessToCamera(revokeAccessRequestDO: RevokeAccessRequestDO?): NetworkResult<ResponseBody?> {
        logger.debug("GuestNetworkService revokeAccessToCamera revokeAccessRequestDO $revokeAccessRequestDO")
        // A null request returns ERROR_HTTP at once, without waiting for the API or touching the
        // network.
        return if (revokeAccessRequestDO == null) {
            NetworkErrorData(state = ErrorType.ERROR_HTTP)
        } else {
            awaitZalmeVexApi()
            try {
                val response = zalmeVexApi.revokeAccess(revokeAccessRequestDO)
                logger.debug("GuestNetworkService revokeAccessToCamera response:$response")
                if (response.raw().isSuccessful) {
                    // As in rejectAccessAsGuest, a missing body on success ends up as
                    // CONNECTION_FAIL through the catch.
                    NetworkSuccessData(data = response.body()!!)
                } else {
                    NetworkErrorData(state = ErrorType.ERROR_HTTP)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                AccountHelpers.logErrorWithCause(
                    "GuestNetworkService revokeAccessToCamera error:",
                    e,
                    logger,
                    e
                )
                return when (e) {
                    is NoConnectivityException,
                    is ServerConnectivityException,
                    -> {
                        connectivityState.onServerConnectionError()
                        NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                    }
                    is JsonEncodingException,
                    is JsonDataException,
                    -> {
                        NetworkErrorData(state = ErrorType.INVALID_JSON)
                    }
                    else -> {
                        NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                    }
                }
            }
        }
    }

    suspend fun sendInvitation(invitationDO: GuestInvitationRequestDO): NetworkResult<ResponseBody?> {
        logger.debug("GuestNetworkService sendInvitation invitationDO $invitationDO")
        awaitZalmeVexApi()
        return try {
            val response = zalmeVexApi.shareCamera(invitationDO)
            logger.debug("GuestNetworkService sendInvitation response:$response")
            if (response.raw().isSuccessful) {
                NetworkSuccessData(data = response.body()!!)
            } else {
                // Only 400 and 403 carry the server's explanation in message; any other non-2xx
                // code, e.g. 500, is reported as CONNECTION_FAIL rather than ERROR_HTTP.
                return when (response.raw().code) {
                    400 -> {
                        // string() reads the whole error body, and an OkHttp body can be consumed
                        // only once, so the text is captured into msg before parsing.
                        val msg = response.errorBody()?.string()
                        val errorNode = try {
                            // The message is the top-level "error" field; e.g. {"error":"denied"}
                            // yields "denied", while a null body, non-JSON text or a missing key
                            // yields "".
                            msg?.let { JSONObject(it).getString("error") } ?: ""
                        } catch (e: Exception) {
                            ""
                        }
                        NetworkErrorData(state = ErrorType.ERROR_HTTP, message = errorNode)
                    }
                    // A 403 is handled exactly like a 400, so the returned result does not tell
                    // the two apart.
                    403 -> {
                        val msg = response.errorBody()?.string()
                        val errorNode = try {
                            msg?.let { JSONObject(it).getString("error") } ?: ""
                        } catch (e: Exception) {
                            ""
                        }
                        NetworkErrorData(state = ErrorType.ERROR_HTTP, message = errorNode)
                    }
                    else -> {
                        NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AccountHelpers.logErrorWithCause("GuestNetworkService sendInvitation error:", e, logger, e)
            return when (e) {
                is NoConnectivityException,
                is ServerConnectivityException,
                -> {
                    connectivityState.onServerConnectionError()
                    NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                }
                is JsonEncodingException,
                is JsonDataException,
                -> {
                    NetworkErrorData(state = ErrorType.INVALID_JSON)
                }
                else -> {
                    NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                }
            }
        }
    }

    /**
     * Mirrors sendInvitation but sends the request through updateZalmeVex; status codes and
     * exceptions map to the same results.
     */
    suspend fun updateInvitation(invitationDO: GuestInvitationRequestDO): NetworkResult<ResponseBody?> {
        logger.debug("GuestNetworkService updateInvitation invitationDO $invitationDO")
        awaitZalmeVexApi()
        return try {
            val response = zalmeVexApi.updateZalmeVex(invitationDO)
            logger.debug("GuestNetworkService updateInvitation response:$response")
            if (response.raw().isSuccessful) {
                NetworkSuccessData(data = response.body()!!)
            } else {
                // As in sendInvitation, 400 and 403 return the parsed "error" text, and other
                // failing codes, e.g. 502, return CONNECTION_FAIL.
                return when (response.raw().code) {
                    400 -> {
                        val msg = response.errorBody()?.string()
                        val errorNode = try {
                            msg?.let { JSONObject(it).getString("error") } ?: ""
                        } catch (e: Exception) {
                            ""
                        }
                        NetworkErrorData(state = ErrorType.ERROR_HTTP, message = errorNode)
                    }
                    403 -> {
                        val msg = response.errorBody()?.string()
                        val errorNode = try {
                            msg?.let { JSONObject(it).getString("error") } ?: ""
                        } catch (e: Exception) {
                            ""
                        }
                        NetworkErrorData(state = ErrorType.ERROR_HTTP, message = errorNode)
                    }
                    else -> {
                        NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                    }
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown before logging, so a cancelled update leaves no error
            // entry.
            if (e is CancellationException) throw e
            AccountHelpers.logErrorWithCause("GuestNetworkService updateInvitation error:", e, logger, e)
            return when (e) {
                is NoConnectivityException,
                is ServerConnectivityException,
                -> {
                    connectivityState.onServerConnectionError()
                    NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                }
                is JsonEncodingException,
                is JsonDataException,
                -> {
                    NetworkErrorData(state = ErrorType.INVALID_JSON)
                }
                else -> {
                    NetworkErrorData(state = ErrorType.CONNECTION_FAIL)
                }
            }
        }
    }
}
