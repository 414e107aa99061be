/*
 * Dialog entry holding the titles for a range's start and end dates.
 */
package ui.model

class DateRangeItem(
    val startDateTitle: String,
    val endDateTitle: String
) : DialogItem() {
}
