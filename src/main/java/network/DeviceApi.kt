/*
 * Retrofit interface fetching device models from camera/models, with a cellularOnly query
 * parameter.
 */
package network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import dalritor.applink.device.data.DeviceDO

interface DeviceApi {

    @GET("camera/models")
    suspend fun getDeviceList(@Query(value = "cellularOnly") cellularOnly: Boolean): Response<List<DeviceDO>>
}
