package app.lines.network

import dalritor.applink.maps.data.MarkerTypeDO
import retrofit2.Response
import retrofit2.http.GET

/**
 * The path is also the key under which MarkerTypeRepository caches the list.
 */
interface MarkerTypesApi {
    @GET("markers/types")
    suspend fun getMarkerTypes(): Response<List<MarkerTypeDO>>
}
