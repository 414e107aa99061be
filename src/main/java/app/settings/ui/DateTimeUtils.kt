/*
 * Extension functions on ZonedDateTime that test whether a timestamp falls in a window around a
 * reference time now. The window tests move this into now's zone with withZoneSameInstant and
 * check an inclusive range bounded by day starts in that zone. They return false when the range's
 * start is not before its end. Week starts come from TemporalAdjusters.previousOrSame, using
 * Locale.US (Sunday) or a caller's locale, and no state is shared between the functions.
 */
package app.settings.ui

import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * Compares instants only, and equal instants give false.
 */
public fun ZonedDateTime.isLaterThan(now: ZonedDateTime) = this.isAfter(now)


/**
 * The range runs from midnight on the previous month's first day to an end found by stepping back
 * to this week's Sunday, then seven more days, then one second. Example: now Thursday the 20th
 * gives the 8th 23:59:59, so the end becomes last month's final second. Now Wednesday the 5th
 * after a 30-day month gives that month's 24th 23:59:59.
 */
public fun ZonedDateTime.isInPreviousMonth(now: ZonedDateTime): Boolean {
    val firstDayOfWeek = now.with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.US).firstDayOfWeek))

    val latestDateOfPreviousWeekFirstSecond = firstDayOfWeek.toLocalDate().atStartOfDay(now.zone)

    val lastDateOfLastWeek = latestDateOfPreviousWeekFirstSecond.minusDays(7)

    val firstDateOfCurrentMonth = now.with(TemporalAdjusters.firstDayOfMonth())
        .toLocalDate()
        .atStartOfDay(now.zone)

    val lastDateOfLastWeekMinusOneSec = lastDateOfLastWeek.minusSeconds(1)
    val firstDateOfLastMonth = firstDateOfCurrentMonth.minusMonths(1)
    // The previous month ends before the week-before-last starts, if that week reaches into the current month
    val lastDateOflastMonth = if (firstDateOfCurrentMonth.compareTo(lastDateOfLastWeekMinusOneSec) < 0) {
        firstDateOfLastMonth.with(TemporalAdjusters.lastDayOfMonth())
            .toLocalDate()
            .atTime(23,59, 59).atZone(now.zone)
    } else lastDateOfLastWeekMinusOneSec

    val compareFirstTime = firstDateOfLastMonth.compareTo(lastDateOflastMonth)
    val match = if (compareFirstTime < 0) {
        (firstDateOfLastMonth..lastDateOflastMonth).contains(this.withZoneSameInstant(now.zone))
    } else false

    return match
}

/**
 * Example with Locale.US and now Thursday the 20th: this matches Sunday the 9th 00:00 through
 * Saturday the 15th 23:59:59.
 */
public fun ZonedDateTime.isInPreviousWeek(now: ZonedDateTime, locale: Locale): Boolean {
    val firstDayOfWeek = now.with(TemporalAdjusters.previousOrSame(WeekFields.of(locale).firstDayOfWeek))
    val firstDayOfWeekLocalTime = firstDayOfWeek.toLocalDate().atStartOfDay(now.zone)
    val lastWeekStartDay = firstDayOfWeekLocalTime.minusDays(7)
    val lastWeekEndDay = firstDayOfWeekLocalTime.minusSeconds(1)
    val match = if (lastWeekStartDay.compareTo(lastWeekEndDay) < 0) {
        (lastWeekStartDay..lastWeekEndDay).contains(this.withZoneSameInstant(now.zone))
    } else false

    return match
}

/**
 * Matches from midnight on the first of the current month to the last second before the Sunday
 * that opens the previous week. Now Thursday the 20th gives the 1st through the 8th 23:59:59. Now
 * Wednesday the 10th puts that end in the previous month, giving false.
 */
public fun ZonedDateTime.isInPreviousWeekDefault(now: ZonedDateTime): Boolean {
    val firstDayOfWeek = now.with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.US).firstDayOfWeek))

    val latestDateOfPreviousWeekFirstSecond = firstDayOfWeek.toLocalDate().atStartOfDay(now.zone)

    val lastDateOfLastWeek = latestDateOfPreviousWeekFirstSecond.minusDays(7)

    val firstDateOfCurrentMonth = now.with(TemporalAdjusters.firstDayOfMonth())
        .toLocalDate()
        .atStartOfDay(now.zone)


    val lastDateOfLastWeekMinusOneSec = lastDateOfLastWeek.minusSeconds(1)
    val match = if (firstDateOfCurrentMonth.compareTo(lastDateOfLastWeekMinusOneSec) < 0) {
        (firstDateOfCurrentMonth..lastDateOfLastWeekMinusOneSec).contains(this.withZoneSameInstant(now.zone))
    } else false
    return match
}

/**
 * The range starts at midnight on the locale's week start and ends one second before yesterday's
 * midnight. Example with Locale.US: now Thursday the 20th matches Sunday the 16th through Tuesday
 * the 18th 23:59:59. Now Monday the 17th yields an empty range, so the result is false.
 */
public fun ZonedDateTime.isSameWeek(now: ZonedDateTime, locale: Locale): Boolean {
    val weekFields = WeekFields.of(locale)
    val firstDayOfWeek = now.toLocalDate().atStartOfDay(now.zone).minusDays(1)
    val lastDayOfWeek = now.with(TemporalAdjusters.previousOrSame(weekFields.firstDayOfWeek))
    val lastDayOfWeekLocalTime = lastDayOfWeek.toLocalDate().atStartOfDay(now.zone)
    val lastDayOfWeekLocalTimeMinusOneSec = firstDayOfWeek.minusSeconds(1)
    val match = if (lastDayOfWeekLocalTime.compareTo(lastDayOfWeekLocalTimeMinusOneSec) < 0) {
        (lastDayOfWeekLocalTime..lastDayOfWeekLocalTimeMinusOneSec).contains(this.withZoneSameInstant(now.zone))
    } else false

    return match
}

/**
 * Time of day is ignored; only the date in now's zone counts.
 */
public fun ZonedDateTime.isSameDay(now: ZonedDateTime): Boolean {
    val day = now.dayOfMonth
    val month = now.monthValue
    val year = now.year

    val convertedZonedDateTime = this.withZoneSameInstant(now.zone)
    val match = day == convertedZonedDateTime.dayOfMonth && month == convertedZonedDateTime.monthValue && year == convertedZonedDateTime.year
    return match
}

/**
 * Same calendar month and year as now, compared in now's zone.
 */
public fun ZonedDateTime.isSameMonth(now: ZonedDateTime): Boolean {
    val converted = this.withZoneSameInstant(now.zone)
    return converted.monthValue == now.monthValue && converted.year == now.year
}

/**
 * If midnight falls in a daylight-saving gap, atStartOfDay returns the first valid time after it.
 */
public fun ZonedDateTime.startOfDay(): ZonedDateTime {
    val localZonedDateTime = this
    val localDateTime = localZonedDateTime.toLocalDate().atStartOfDay(localZonedDateTime.zone)
    return localDateTime

}
