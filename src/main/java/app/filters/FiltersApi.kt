/*
 * Retrofit endpoint that fetches photo filters as a raw Response for callers.
 */
package app.filters

import retrofit2.Response
import retrofit2.http.GET
import dalritor.applink.species.data.FiltersDO

interface FiltersApi {

  @GET("photo/filters")
  suspend fun getFilters(): Response<FiltersDO>

}
