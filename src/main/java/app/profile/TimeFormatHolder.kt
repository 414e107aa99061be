/*
 * Pairs a time format with the label a dropdown shows for it.
 */
package app.profile

import formats.TimeFormat

class TimeFormatHolder(
    private val display: String,
    val timeFormat: TimeFormat,
) {
    override fun toString(): String = display
}
