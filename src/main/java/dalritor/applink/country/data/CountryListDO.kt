/*
 * Wraps a nullable list of CountryDO under the JSON key countries.
 */
package dalritor.applink.country.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryListDO(val countries:List<CountryDO>?)
