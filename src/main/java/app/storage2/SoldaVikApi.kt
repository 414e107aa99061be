/*
 * Retrofit service declaring one suspend GET request for the storage plan list.
 */
package app.storage2

import retrofit2.Response
import retrofit2.http.GET

import dalritor.applink.soldavik.data.SoldaVikDO

interface SoldaVikApi {


	@GET("storage/plan")
	suspend fun fetchStoragePlans(): Response<List<SoldaVikDO>>


}
