/*
 * A time-of-day filter: its id and the key of its title.
 */
package app.emptystate

import app.locale.StringKey

class TimeOfDayFilter(
    val title: StringKey,
    val timeOfDayId: String
)
