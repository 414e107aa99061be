/*
 * A species filter: its id, an optional icon URL and its name key.
 */
package app.emptystate

import app.locale.StringKey

class SpeciesFilter(
    val speciesId: String,
    val iconUrl: String?,
    val stringKey: StringKey
)
