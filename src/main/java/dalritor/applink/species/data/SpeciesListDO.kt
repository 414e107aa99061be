/*
 * Plain holder for the species list; Moshi code generation produces its JSON adapter.
 */
package dalritor.applink.species.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SpeciesListDO(
    val species: List<SpeciesDO>
)
