package territory3

import dalritor.applink.profile.data.TerritoryListDO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Territory REST APIs
 */
interface TerritoryApi {

    /** The territories (provinces, states) of a country, by its iso code. */
    @GET("i18n/territoryList/")
    suspend fun fetchTerritoryList(@Query("country") country: String): Response<TerritoryListDO>
}
