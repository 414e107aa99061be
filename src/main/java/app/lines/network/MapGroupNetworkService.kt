/*
 * Wraps the group endpoints of a GroupsApi service, obtained from ApiProvider, as suspend calls
 * that each return a NetworkResult instead of throwing. The API is created from the first service
 * the provider's flow emits, either by a background coroutine started at construction or lazily by
 * groupsApi() if a request arrives first. Every request method follows the same path: log its
 * arguments, build a request object if one is needed, call the API, and turn a 2xx response into
 * NetworkSuccessData. A non-2xx response becomes CONNECTION_FAIL, and a caught exception becomes
 * INVALID_JSON or CONNECTION_FAIL. No state is shared between calls except the API instance and
 * the logger.
 */
package app.lines.network

import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import com.squareup.moshi.JsonEncodingException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.maps.data.GroupMemberRequestDO
import dalritor.applink.maps.data.GroupRequestDO
import dalritor.applink.maps.data.OwnershipRequestDO
import dalritor.applink.maps.data.GroupMemberDO
import dalritor.applink.maps.data.UserGroupDO
import app.account.AccountHelpers

/**
 * Holds no per-request state, so one instance can serve concurrent callers once mapGroupApi is
 * set.
 */
class MapGroupNetworkService(private val apiProvider: ApiProvider) {

    /**
     * Marked volatile because it is written from a Dispatchers.IO thread in init and read from
     * whatever thread runs the suspend methods, so the assignment becomes visible to them.
     */
    @Volatile
    lateinit var mapGroupApi : GroupsApi
    /**
     * Every debug line and error log in this class goes through this one instance.
     */
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    init {
        // The API is fetched on an IO coroutine so construction does not block. A request made
        // before that assignment lands fetches the API itself, waiting for the first service.
        GlobalScope.launch(Dispatchers.IO) {
            // first() suspends until the provider's flow emits a service, then stops collecting,
            // so later emissions never replace this API.
            mapGroupApi = apiProvider.apiServiceFlow.first().createService(GroupsApi::class.java)
        }
    }

    /** The groups API; a request made before the init block's assignment lands fetches it here. */
    private suspend fun groupsApi(): GroupsApi {
        // Without this check, a call that arrives before the init coroutine finishes would read an
        // uninitialized lateinit and throw; instead it waits on the same flow and assigns the API
        // itself.
        if (!this::mapGroupApi.isInitialized) mapGroupApi = apiProvider.apiServiceFlow.first().createService(GroupsApi::class.java)
        return mapGroupApi
    }

    /**
     * Creates a group with the given name and returns the server's UserGroupDO; userId appears
     * only in the log line and is not sent.
     */
    suspend fun addUserGroup(userId : String, groupName: String): NetworkResult<UserGroupDO> {
        logger.debug( "MapGroupNetworkService addUserGroup userId : $userId")

        try {
            val groupRequestDO = GroupRequestDO(groupName = groupName)
            val response = groupsApi().createGroup(groupRequestDO)
            logger.debug("MapGroupNetworkService addUserGroup response: $response")
            // isSuccessful covers HTTP 200 to 299, so a 201 takes this branch, while a 404 or 500
            // skips it and reaches the CONNECTION_FAIL return after the try block.
            if (response.raw().isSuccessful) {
                // If a 2xx response has no body, for example a 204, the !! throws a
                // NullPointerException; the catch below turns it into CONNECTION_FAIL.
                return NetworkSuccessData(response.body()!!)
            }
        }catch (e: Exception) {
            // handle exception
            AccountHelpers.logErrorWithCause("MapGroupNetworkService addUserGroup exception: ", e, logger, e)
            // Only a JsonEncodingException, raised by Moshi on malformed JSON, maps to
            // INVALID_JSON; I/O errors and every other exception map to CONNECTION_FAIL, and the
            // exception itself is dropped from the result.
            return when (e) {
                is JsonEncodingException -> NetworkErrorData(ErrorType.INVALID_JSON, null)
                else -> NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
            }
        }
        // Reached only when the call returned normally with a non-2xx status, so the caller cannot
        // tell an HTTP error apart from a connection failure.
        return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
    }

    /**
     * Transfers ownership of groupId by sending memberId as newOwnerId; userId is only logged.
     */
    suspend fun changeGroupAdmin(userId : String, groupId : String, memberId :String): NetworkResult<Any?>{
        logger.debug( "MapGroupNetworkService changeGroupAdmin userId : $userId")
        logger.debug( "MapGroupNetworkService changeGroupAdmin groupId : $groupId")

        try {
            val ownershipRequestDO = OwnershipRequestDO(newOwnerId = memberId)
            val response = groupsApi().transferOwnership(groupId, ownershipRequestDO)
            logger.debug("MapGroupNetworkService changeGroupAdmin response: $response")
            if (response.raw().isSuccessful) {
                // Any response body is ignored; success carries null.
                return NetworkSuccessData(null)
            }
        }catch (e: Exception) {
            // handle exception
            AccountHelpers.logErrorWithCause("MapGroupNetworkService changeGroupAdmin exception: ", e, logger, e)
            return when (e) {
                is JsonEncodingException -> NetworkErrorData(ErrorType.INVALID_JSON, null)
                else -> NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
            }
        }
        return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
    }

    /**
     * Deletes the group by id and returns null on a 2xx status; userId is only logged.
     */
    suspend fun deleteGroup(userId: String, groupId: String): NetworkResult<Any?> {
        logger.debug( "MapGroupNetworkService addUserGroup userId : $userId")
        logger.debug( "MapGroupNetworkService deleteGroup userId : $groupId")
        try {
            val response = groupsApi().deleteGroup(groupId)
            logger.debug("MapGroupNetworkService deleteGroup response: $response")
            if (response.raw().isSuccessful) {
                return NetworkSuccessData(null)
            }
        }catch (e: Exception) {
            // handle exception
            AccountHelpers.logErrorWithCause("MapGroupNetworkService deleteGroup exception: ", e, logger, e)
            return when (e) {
                is JsonEncodingException -> NetworkErrorData(ErrorType.INVALID_JSON, null)
                else -> NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
            }
        }
        return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
    }

    /**
     * Fetches every group the API returns for the current session; userId is only logged and is
     * not a query parameter.
     */
    suspend fun getAllUserGroups(userId: String): NetworkResult<List<UserGroupDO>>{

        logger.debug( "MapGroupNetworkService getAllUserGroups userId : $userId")

        try {
            val response = groupsApi().getGroups()
            logger.debug("MapGroupNetworkService getAllUserGroups response: $response")
            if (response.raw().isSuccessful) {
                // An empty JSON array yields a success with an empty list, while a missing body
                // throws at !! and becomes CONNECTION_FAIL.
                return NetworkSuccessData(response.body()!!)
            }
        }catch (e: Exception) {
            // handle exception
            AccountHelpers.logErrorWithCause("MapGroupNetworkService getAllUserGroups exception: ", e, logger, e)
            return when (e) {
                is JsonEncodingException -> NetworkErrorData(ErrorType.INVALID_JSON, null)
                else -> NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
            }
        }
        return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
    }

    /**
     * Lists the members of groupId, and has the same 2xx and body rules as getAllUserGroups.
     */
    suspend fun getGroupMember(userId: String, groupId: String): NetworkResult<List<GroupMemberDO>> {

        logger.debug( "MapGroupNetworkService getGroupMember userId : $userId")
        logger.debug( "MapGroupNetworkService getGroupMember groupId : $groupId")

        try{
            val response = groupsApi().getGroupMembers(groupId)
            logger.debug("MapGroupNetworkService getGroupMember response: $response")
            if (response.raw().isSuccessful) {
                return NetworkSuccessData(response.body()!!)
            }
        }catch (e: Exception) {
            // This is the only method here that rethrows cancellation, so cancelling the caller's
            // coroutine propagates instead of being reported as CONNECTION_FAIL; in the other
            // methods a CancellationException falls into the generic branch.
            if (e is CancellationException) throw e
            // handle exception
            AccountHelpers.logErrorWithCause("MapGroupNetworkService getGroupMember exception: ", e, logger, e)
            return when (e) {
                is JsonEncodingException -> NetworkErrorData(ErrorType.INVALID_JSON, null)
                else -> NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
            }
        }
        return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
    }

    /**
     * Removes the calling user from groupId; success carries null and userId is only logged.
     */
    suspend fun leaveGroup(userId: String, groupId: String): NetworkResult<Any?>{

        logger.debug( "MapGroupNetworkService leaveGroup userId : $userId")
        logger.debug( "MapGroupNetworkService leaveGroup groupId : $groupId")

        try{
            val response = groupsApi().leaveGroup(groupId)
            logger.debug("MapGroupNetworkService leaveGroup response: $response")
            if (response.raw().isSuccessful) {
                return NetworkSuccessData(null)
            }
        }catch (e: Exception) {
            // handle exception
            AccountHelpers.logErrorWithCause("MapGroupNetworkService leaveGroup exception: ", e, logger, e)
            return when (e) {
                is JsonEncodingException -> NetworkErrorData(ErrorType.INVALID_JSON, null)
                else -> NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
            }
        }
        return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
    }

    /**
     * Asks the server to send the invitation for memberId in groupId again; success carries null.
     */
    suspend fun resendMemberInvitation(userId: String, groupId: String, memberId :String): NetworkResult<Any?>{
        logger.debug( "MapGroupNetworkService resendMemberInvitation userId : $userId")
        logger.debug( "MapGroupNetworkService resendMemberInvitation groupId : $groupId")
        logger.debug( "MapGroupNetworkService resendMemberInvitation memberId : $memberId")
        try{
            val response = groupsApi().resendInvite(groupId, memberId)
            logger.debug("MapGroupNetworkService resendMemberInvitation response: $response")
            if (response.raw().isSuccessful) {
                return NetworkSuccessData(null)
            }
        }catch (e: Exception) {
            // handle exception
            AccountHelpers.logErrorWithCause("MapGroupNetworkService resendMemberInvitation exception: ", e, logger, e)
            return when (e) {
                is JsonEncodingException -> NetworkErrorData(ErrorType.INVALID_JSON, null)
                else -> NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
            }
        }
        return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
    }

    /**
     * Revokes an invitation by calling removeMember with the same groupId and memberId, so the
     * server request is the same one used to remove a member.
     */
    suspend fun revokeMemberInvitation(userId: String, groupId: String, memberId: String): NetworkResult<Any?> {
        logger.debug( "MapGroupNetworkService revokeMemberInvitation userId : $userId")
        logger.debug( "MapGroupNetworkService revokeMemberInvitation groupId : $groupId")
        logger.debug( "MapGroupNetworkService revokeMemberInvitation memberId : $memberId")
        try{
            val response = groupsApi().removeMember(groupId, memberId)
            logger.debug("MapGroupNetworkService revokeMemberInvitation response: $response")
            if (response.raw().isSuccessful) {
                return NetworkSuccessData(null)
            }
        }catch (e: Exception) {
            // handle exception
            AccountHelpers.logErrorWithCause("MapGroupNetworkService revokeMemberInvitation exception: ", e, logger, e)
            return when (e) {
                is JsonEncodingException -> NetworkErrorData(ErrorType.INVALID_JSON, null)
                else -> NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
            }
        }
        return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
    }

    /**
     * Invites by email rather than member id: the address is wrapped in GroupMemberRequestDO and
     * posted to groupId's members.
     */
    suspend fun sendInviteToMember(userId: String, groupId: String, email: String): NetworkResult<Any?>{
        logger.debug("MapGroupNetworkService sendInviteToMember userId : $userId")
        logger.debug("MapGroupNetworkService sendInviteToMember groupId : $groupId")
        logger.debug("MapGroupNetworkService sendInviteToMember email : $email")

        try{
            val groupMemberRequestDO = GroupMemberRequestDO(email = email)
            val response = groupsApi().addMember(groupId, groupMemberRequestDO)
            logger.debug("MapGroupNetworkService sendInviteToMember response: $response")

            if (response.raw().isSuccessful) {
                return NetworkSuccessData(null)
            }
        }catch (e: Exception) {
            // handle exception
            AccountHelpers.logErrorWithCause("MapGroupNetworkService sendInviteToMember exception: ", e, logger, e)
            return when (e) {
                is JsonEncodingException -> NetworkErrorData(ErrorType.INVALID_JSON, null)
                else -> NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
            }
        }
        return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
    }

    /**
     * Renames groupId to groupName and returns the response body typed as Any; as in addUserGroup,
     * a 2xx status with no body ends as CONNECTION_FAIL through the catch.
     */
    suspend fun updateUserGroup(userId: String, groupName: String, groupId: String): NetworkResult<Any>{

        logger.debug( "MapGroupNetworkService updateUserGroup userId : $userId")

        try {
            val groupRequestDO = GroupRequestDO(groupName = groupName)
            val response = groupsApi().updateGroup(groupId, groupRequestDO)
            logger.debug("MapGroupNetworkService updateUserGroup response: $response")
            if (response.raw().isSuccessful) {
                return NetworkSuccessData(response.body()!!)
            }
        }catch (e: Exception) {
            // handle exception
            AccountHelpers.logErrorWithCause("MapGroupNetworkService updateUserGroup exception: ", e, logger, e)
            return when (e) {
                is JsonEncodingException -> NetworkErrorData(ErrorType.INVALID_JSON, null)
                else -> NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
            }
        }
        return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
    }
}
