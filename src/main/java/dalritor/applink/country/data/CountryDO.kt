/*
 * Holds a country's nullable iso code and name, used by CountryDOJsonAdapter.
 */
package dalritor.applink.country.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryDO(
    val iso:String?,
    val name:String?
)
