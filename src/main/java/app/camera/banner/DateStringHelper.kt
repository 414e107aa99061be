/*
 * Formats ZonedDateTime values for display under the user's date-order and 12/24-hour preferences,
 * and parses ISO zoned strings into the TimeProvider's zone. The display formatters are built once
 * in the companion and print the value's own zone fields, except the month-year formatter, which
 * converts to UTC first. Each parse variant either keeps the instant or keeps the wall-clock time.
 * They differ in whether a failure throws InvalidDataException, returns null or returns the
 * current time.
 */
package app.camera.banner

import clock.TimeProvider
import formats.DateFormat2
import formats.TimeFormat
import app.logging.LogLevel
import app.logging.Logger2
import app.applink.prefs.PreferenceService
import dalritor.applink.base.model.InvalidDataException
import app.settings.ui.capitalizeWords
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.SignStyle
import java.time.temporal.ChronoField

class DateStringHelper(private val timeService: TimeProvider,
                        private val preferenceService: PreferenceService) {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Formatters are immutable and shared by every instance, and toFormatter() fixes the default
     * format locale when this class initialises, so month, weekday and AM/PM text stay in that
     * locale even if it changes later.
     */
    companion object {

            // Day and month take two digits each, and the year is zero-padded to four digits and
            // signed only when negative or longer than four, so day 5 of month 3 prints as 05/03/
            // followed by the year.
            val dateSlashDmyFormatter = DateTimeFormatterBuilder()
            .appendValue(ChronoField.DAY_OF_MONTH, 2)
            .appendLiteral('/')
            .appendValue(ChronoField.MONTH_OF_YEAR, 2)
            .appendLiteral('/')
            .appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD)

            .toFormatter()
            .withChronology(IsoChronology.INSTANCE)

            // Month-first order, so day 5 of month 3 prints as 03/05/ followed by the year.
            private val dateSlashMdyFormatter = DateTimeFormatterBuilder()
            .appendValue(ChronoField.MONTH_OF_YEAR, 2)
            .appendLiteral('/')
            .appendValue(ChronoField.DAY_OF_MONTH, 2)
            .appendLiteral('/')
            .appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD)
            .toFormatter()
            .withChronology(IsoChronology.INSTANCE)

        // The UTC override zone converts a zoned value before printing, so 00:30 on the first of a
        // month at offset +02:00 shows the previous month.
        val monthYearFormatter = DateTimeFormatterBuilder()
            .appendPattern("MMMM uuuu")
            .toFormatter()
            .withZone(ZoneId.of("UTC"))
            .withChronology(IsoChronology.INSTANCE)


        // In an English locale 13:05 prints as 1:05 PM, with no padding on the hour.
        private val time12hFormatter = DateTimeFormatterBuilder()
            .appendPattern("h:mm a")
            .toFormatter()
            .withChronology(IsoChronology.INSTANCE)


            // Minutes are dropped, so 13:05 prints as 1PM.
            private val hour12Formatter = DateTimeFormatterBuilder()
            .appendPattern("ha")
            .toFormatter()
            .withChronology(IsoChronology.INSTANCE)


            // The hour always has two digits, so 9:05 prints as 09:05.
            private val time24hFormatter = DateTimeFormatterBuilder()
            .appendValue(ChronoField.HOUR_OF_DAY, 2, 2, SignStyle.EXCEEDS_PAD)
            .appendLiteral(':')
            .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
            .toFormatter()
            .withChronology(IsoChronology.INSTANCE)


            private val longDateMdyFormatter = DateTimeFormatterBuilder()
            .appendPattern("EEEE MMMM dd")
            .toFormatter()
            .withChronology(IsoChronology.INSTANCE)


			private val longDateDmyFormatter = DateTimeFormatterBuilder()
			.appendPattern("EEEE dd MMMM")
			.toFormatter()
			.withChronology(IsoChronology.INSTANCE)


		// Only the hour comes from the value and h00 is literal text, so 14:45 prints as 14h00;
		// the h30 and 12-hour variants below work the same way.
		private val hour24HalfSkipFormatter = DateTimeFormatterBuilder()
			.appendPattern("HH'h'00")
			.toFormatter()
			.withChronology(IsoChronology.INSTANCE)

		private val hour24HalfFormatter = DateTimeFormatterBuilder()
			.appendPattern("HH'h'30")
			.toFormatter()
			.withChronology(IsoChronology.INSTANCE)


		private val hour12HalfSkipFormatter = DateTimeFormatterBuilder()
			.appendPattern("h:00 a")
			.toFormatter()
			.withChronology(IsoChronology.INSTANCE)


		private val hour12HalfFormatter = DateTimeFormatterBuilder()
			.appendPattern("h:30 a")
			.toFormatter()
			.withChronology(IsoChronology.INSTANCE)



		// The original zone is dropped and UTC is attached to the same wall-clock time, so 10:00
		// at +02:00 becomes 10:00Z, not 08:00Z.
		fun toIsoUtcString(date: ZonedDateTime): String {

            return date.toLocalDateTime()
                .atZone(ZoneOffset.UTC)
                .toString()
        }

	}


	/**
	 * Any date format other than DMY gets the month-first layout; formatDateOnly and
	 * formatDateTime follow the same rule.
	 */
	fun formatDate(date: ZonedDateTime): String {
        val str = StringBuilder("")

        if (preferenceService.getDateFormat() == DateFormat2.DMY) {
            str.append(dateSlashDmyFormatter.format(date))
        } else {
            str.append(dateSlashMdyFormatter.format(date))
        }
        return str.toString()
    }

    fun formatDateAndTimeSlot(start: LocalDateTime, onTheHour: Boolean): String {
        val dateFormat = preferenceService.getDateFormat()
        val timeFormat = preferenceService.getTimeFormat()

        // Only MDY selects the month-first long date, and every other value uses day-first.
        val dateString = when (dateFormat) {
            DateFormat2.MDY -> longDateMdyFormatter.format(start)
            else -> longDateDmyFormatter.format(start)
        }

        // when the flag is set, minutes 30 and up fall into the half-hour slot
        val hourStr = when (timeFormat) {
            TimeFormat.TWENTY_FOUR ->
                when {
                    // When onTheHour is false the minute is never checked, so 14:45 gives 14h00;
                    // when it is true, 14:45 gives 14h30.
                    !onTheHour || start.minute  < 30 -> hour24HalfSkipFormatter.format(start)
                    else -> hour24HalfFormatter.format(start)
                }

            else -> when {
                !onTheHour || start.minute < 30 -> hour12HalfSkipFormatter.format(start)
                else -> hour12HalfFormatter.format(start)
            }
        }

        return "$dateString, $hourStr".capitalizeWords()
    }


    /**
     * An explicit timeFormat overrides the preference, and any value other than TWELVE prints
     * 24-hour time. The value's own zone is used, since nothing here converts it to UTC.
     */
    fun formatTime(timeFormat: TimeFormat? = null, date: ZonedDateTime): String {
        val utcFormatter = when (timeFormat ?: preferenceService.getTimeFormat()) {
            TimeFormat.TWELVE -> time12hFormatter
            else -> time24hFormatter
        }
        return utcFormatter.format(date)
    }

    /**
     * The 12-hour branch prints the hour only (1PM), but the other branch reuses the HH:mm
     * formatter, so 24-hour output keeps the minutes (13:05).
     */
    fun formatHour(date: ZonedDateTime): String {
        val formatter = when (preferenceService.getTimeFormat()) {
            TimeFormat.TWELVE -> hour12Formatter
            else -> time24hFormatter
        }
        return formatter.format(date)
    }

    fun formatDateOnly(date: ZonedDateTime): String {
        return if (preferenceService.getDateFormat() == DateFormat2.DMY) {
            dateSlashDmyFormatter.format(date)
        } else {
            dateSlashMdyFormatter.format(date)
        }
    }

    /**
     * The two preferences apply independently, so DMY with 12-hour time gives 05/03/, the year, a
     * space, then 1:05 PM.
     */
    fun formatDateTime(date: ZonedDateTime): String {
        val str = StringBuilder("")

        if (preferenceService.getDateFormat() == DateFormat2.DMY) {
            str.append(dateSlashDmyFormatter.format(date))
        } else {
            str.append(dateSlashMdyFormatter.format(date))
        }
        str.append(" ")
        if (preferenceService.getTimeFormat() == TimeFormat.TWELVE) {
            str.append(time12hFormatter.format(date))
        } else {
            str.append(time24hFormatter.format(date))
        }
        return str.toString()
    }

    /**
     * Null counts as invalid. parseDate turns every failure into InvalidDataException, so this
     * catch sees all of them, and each failure is logged twice.
     */
    fun isInvalidDate(dateStr: String?): Boolean {
        if (dateStr == null) {
            return true
        }
        try {
            parseDate(dateStr)
        } catch (e: InvalidDataException) {
            logger.error("Error while checking date validity:$dateStr e:$e")
            return true
        }
        return false
    }

    /**
     * The string must carry an offset. The instant is kept and the clock moves to the provider
     * zone, so 10:00+02:00 becomes 08:00 when that zone is UTC. Any failure, including one from
     * timeService.zone(), becomes InvalidDataException.
     */
    fun parseDate(dateStr: String): ZonedDateTime {
        return try {
            val date = ZonedDateTime.parse(dateStr)
                .withZoneSameInstant(timeService.zone())
            date
        } catch (e: Exception) {
            logger.error("Error while parsing date:$dateStr", e)
            throw InvalidDataException("DateStringHelper: invalid date:$dateStr")
        }
    }


	/**
	 * The wall-clock time is kept and the provider zone swapped in, so 10:00+02:00 becomes 10:00
	 * UTC, a different instant. A time inside a daylight-saving gap moves forward by the length of
	 * the gap.
	 */
	fun parseDateSameLocal(dateStr: String): ZonedDateTime {
		return try {
			ZonedDateTime.parse(dateStr)
				.withZoneSameLocal(
					timeService.zone())

		} catch (e: Exception) {
			logger.error("Error while parsing date:$dateStr")
			throw InvalidDataException("DateStringHelper: invalid date:$dateStr")
		}
	}


	/**
	 * Null returns null without logging; a failure is logged here and inside parseDateSameLocal,
	 * then yields null.
	 */
	fun parseDateSameLocalOrNull(dateStr: String?): ZonedDateTime? {

		return dateStr?.let {
			try {
				parseDateSameLocal(dateStr)
			} catch (e: Exception) {
				logger.error("Error while parsing date:$dateStr e:$e")
				null
			}
		}
	}


    /**
     * Falls back to the current time when the string is null or cannot be parsed.
     */
    fun parseDateOrNow(dateStr: String?): ZonedDateTime {
        // Failures are logged at warn level, not error, and a parsed value keeps its instant as in
        // parseDate.
        return if (dateStr == null) timeService.now2() else try {
            ZonedDateTime.parse(dateStr)
                .withZoneSameInstant(timeService.zone())
        } catch (e: Exception) {
            logger.warn("Error while parsing date:$dateStr e:$e")
            timeService.now2()
        }
    }

    /**
     * Null returns null without logging; otherwise this is the same instant-keeping parse, and a
     * failure is logged twice before returning null.
     */
    fun parseDateOrNull(dateStr: String?): ZonedDateTime? {
        return dateStr?.let{
            try {
                parseDateOrThrow(dateStr)
            } catch (e: Exception) {
                logger.error("Error while parsing date:$dateStr e:$e")
                null
            }
        }
    }

    /**
     * Same conversion and exception as parseDate, but the log line leaves out the exception.
     */
    fun parseDateOrThrow(dateStr: String): ZonedDateTime {
        return try {
            val date = ZonedDateTime.parse(dateStr)
                .withZoneSameInstant(timeService.zone())


            date
        } catch (e: Exception) {
            logger.error("Error while parsing date:$dateStr")
            throw InvalidDataException("DateStringHelper: invalid date:$dateStr")
        }
    }

    /**
     * Seconds beyond what Instant or ZonedDateTime can hold throw DateTimeException, which is
     * logged and returned as null; 0 gives the epoch start in the provider zone.
     */
    fun fromEpochSeconds(timestamp: Long): ZonedDateTime? {
        return try {
            val instant = Instant.ofEpochSecond(timestamp)
            ZonedDateTime.ofInstant(instant, timeService.zone())
        } catch (e: Exception) {
            logger.error("DateStringHelper zonedDateTimeOfEpoch e:$e", e)
            null
        }
    }
}
