package filter.modal

import java.time.LocalDate

/**
 * Raised when the date range section changes.
 *
 * @property startDate selected start date
 * @property endDate selected end date
 */
public data class DateRangeSelected(
    val startDate: LocalDate?,
    val endDate: LocalDate?,
) : FilterEvent()
