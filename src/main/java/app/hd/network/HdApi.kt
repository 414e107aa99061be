package app.hd.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import dalritor.applink.hd.data.HdPackageBillDO
import dalritor.applink.hd.data.HdPackagesDO
import dalritor.applink.hd.data.HdStatusDO

/**
 * Paths are relative and resolve against the base URL of the retrofit service that
 * HdNetworkService builds this interface from.
 */
interface HdApi {

    // get hd status info
    @GET("hd")
    suspend fun getHdStatus() : Response<HdStatusDO>

    // get hd packages
    @GET("addon/packages")
    suspend fun getHdPackages() : Response<HdPackagesDO>

    // get hd package bill
    // type selects the kind of products in the bill ("hdPhotos" or "hdVideos")
    @GET("addon/bill/{packageId}")
    suspend fun getHdPackageBill(@Path("packageId") packageId: Int, @Query("type") type: String) : Response<HdPackageBillDO>
}
