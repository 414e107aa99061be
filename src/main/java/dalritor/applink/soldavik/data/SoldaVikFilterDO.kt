/*
 * Carries one nullable array of species strings, keyed "species" in JSON.
 */
package dalritor.applink.soldavik.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SoldaVikFilterDO(
    val species: Array<String>?
)
