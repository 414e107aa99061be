/*
 * Declares the Retrofit contract for group management: creating, listing, updating and deleting
 * groups, managing members and invites, leaving a group and handing ownership to another member.
 * Each method is a suspend call that returns Retrofit's Response wrapper, so a non-2xx status does
 * not throw and callers must check the status themselves.
 */
package app.lines.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import dalritor.applink.maps.data.GroupMemberDO
import dalritor.applink.maps.data.GroupMemberRequestDO
import dalritor.applink.maps.data.GroupRequestDO
import dalritor.applink.maps.data.OwnershipRequestDO
import dalritor.applink.maps.data.UserGroupDO

interface GroupsApi {
    @POST("groups")
    suspend fun createGroup(
        @Body request: GroupRequestDO,
    ): Response<UserGroupDO>

    @GET("groups")
    suspend fun getGroups(
    ): Response<List<UserGroupDO>>

    /**
     * The Kotlin parameter is named group but fills the groupId path segment, and Retrofit
     * URL-encodes the value before putting it into the path.
     */
    @PUT("groups/{groupId}")
    suspend fun updateGroup(
        @Path("groupId") group: String,
        @Body request: GroupRequestDO,
    ): Response<ResponseBody>

    @DELETE("groups/{groupId}")
    suspend fun deleteGroup(
        @Path("groupId") group: String,
    ): Response<ResponseBody>

    @GET("groups/{groupId}/members")
    suspend fun getGroupMembers(
        @Path("groupId") group: String,
    ): Response<List<GroupMemberDO>>

    @POST("groups/{groupId}/members")
    suspend fun addMember(
        @Path("groupId") group: String,
        @Body request: GroupMemberRequestDO,
    ): Response<ResponseBody>

    /**
     * Calls that only confirm an action return the raw ResponseBody, so no JSON model is parsed
     * for them.
     */
    @POST("groups/{groupId}/members/{memberId}/resend")
    suspend fun resendInvite(
        @Path("groupId") group: String,
        @Path("memberId") memberId: String,
    ): Response<ResponseBody>

    @DELETE("groups/{groupId}/members/{memberId}")
    suspend fun removeMember(
        @Path("groupId") group: String,
        @Path("memberId") memberId: String,
    ): Response<ResponseBody>

    @POST("groups/{groupId}/leave")
    suspend fun leaveGroup(
        @Path("groupId") group: String
    ): Response<ResponseBody>

    @PUT("groups/{groupId}/transfer-ownership")
    suspend fun transferOwnership(
        @Path("groupId") group: String,
        @Body request: OwnershipRequestDO,
    ): Response<ResponseBody>
}
