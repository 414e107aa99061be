/*
 * Pairs a date format with the label a dropdown shows for it.
 */
package app.profile

import formats.DateFormat2

class DateFormatHolder(
    private val display: String,
    val dateFormat: DateFormat2,
) {
    override fun toString(): String = display
}
