/*
 * A media type filter: its id and the key of its title.
 */
package app.emptystate

import app.locale.StringKey

class MediaTypeFilter(
    val title: StringKey,
    val mediaTypeId: String
)
