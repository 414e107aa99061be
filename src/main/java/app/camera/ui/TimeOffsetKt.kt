/*
 * Turns a relative offset string such as "-1.5 hours" into a Date measured from a reference date.
 * The trimmed, lowercased string must match a signed decimal amount followed by a unit word. The
 * whole part of the amount is added through a Calendar field, and the fraction is added as
 * milliseconds. Any failure is printed to standard error and yields null.
 */
package app.camera.ui

import app.request.RelativeUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToLong

/**
 * Returns the fixed length of a unit in milliseconds; units without a case here, such as MONTH and
 * YEAR, give 0.
 */
fun toMillis(unit: RelativeUnit): Long {
    return when (unit) {
        RelativeUnit.WEEK -> 7L * 24 * 60 * 60 * 1000
        RelativeUnit.DAY -> (24 * 60 * 60 * 1000).toLong()
        RelativeUnit.HOUR -> (60 * 60 * 1000).toLong()
        RelativeUnit.MINUTE -> (60 * 1000).toLong()
        RelativeUnit.SECOND -> 1000L
        else -> 0L
    }
}

fun applyTimeOffset(
    timeOffsetString: String,
    referenceDate: Date
): Date? {
    val normalized = timeOffsetString.trim().lowercase(Locale.ENGLISH)
    if (normalized == "now") {
        // "now" returns a copy, so the caller cannot change the reference date through the result.
        return Date(referenceDate.time)
    }

    // Only a minus sign is allowed, so "+2 days" or "1h30m" fail to match and fall through to the
    // invalid-format message.
    val physicalUnitExpression = Regex("(-?(?:\\d*\\.\\d+|\\d+))\\s*([a-z]+)")
    val physicalMatch = physicalUnitExpression.matchEntire(normalized)

    if (physicalMatch != null && physicalMatch.groups.size >= 3) {
        try {
            var amountStr = physicalMatch.groups[1]?.value ?: return null
            val unitStr = physicalMatch.groups[2]?.value ?: return null

            // Bare leading dots get a zero: ".5" becomes "0.5" and "-.5" becomes "-0.5".
            if (amountStr.startsWith(".")) {
                amountStr = "0$amountStr"
            } else if (amountStr.startsWith("-.")) {
                amountStr = "-0${amountStr.substring(1)}"
            }

            val amount = amountStr.toDouble()
            val unit = RelativeUnit.fromName(unitStr) ?: return null

            val calendar = Calendar.getInstance()
            calendar.time = referenceDate

            // toInt truncates toward zero, so -1.5 gives a whole part of -1 and a fraction of
            // -0.5, both applied backwards.
            val amountInt = amount.toInt()
            val amountFractional = amount - amountInt

            if (amountInt != 0) {
                calendar.add(unit.calendarField, amountInt)
            }
            // The fractional part is added as milliseconds; months and years are approximated in days.
            if (amountFractional != 0.0) {
                val fractionalMillis: Long = when (unit) {
                    RelativeUnit.YEAR -> {
                        // A fraction of 0.5 year is 365.25 × 0.5 = 182.625 days, or 15,778,800,000
                        // ms, and the warning reports it as approx 182 days.
                        val millis = (365.25 * amountFractional * toMillis(RelativeUnit.DAY)).roundToLong()
                        System.err.println("Warning: Applying fractional " + unit.name + " ('" + amountFractional + "') as approx " + (millis / toMillis(
                            RelativeUnit.DAY)) + " days.")
                        millis
                    }

                    RelativeUnit.MONTH -> {
                        // A fraction of 0.5 month is 15.21875 days, or 1,314,900,000 ms, reported
                        // as approx 15 days.
                        val millis = (30.4375 * amountFractional * toMillis(RelativeUnit.DAY)).roundToLong()
                        System.err.println("Warning: Applying fractional " + unit.name + " ('" + amountFractional + "') as approx " + (millis / toMillis(
                            RelativeUnit.DAY)) + " days.")
                        millis
                    }

                    RelativeUnit.WEEK ->
                        (amountFractional * toMillis(RelativeUnit.WEEK)).roundToLong()

                    RelativeUnit.DAY ->
                        (amountFractional * toMillis(RelativeUnit.DAY)).roundToLong()

                    RelativeUnit.HOUR, RelativeUnit.MINUTE, RelativeUnit.SECOND ->
                        (amountFractional * toMillis(unit)).roundToLong()
                }

                if (fractionalMillis != 0L) {
                    // The fraction is added to the raw epoch milliseconds, not through a calendar
                    // field.
                    calendar.timeInMillis = calendar.timeInMillis + fractionalMillis
                }
            }
            return calendar.time
        } catch (e: NumberFormatException) {
            // A malformed amount, and any other exception inside the try block, is reported and
            // turned into null.
            System.err.println("Error parsing amount for stringToDate: '" + timeOffsetString + "'. " + e.message)
            return null
        } catch (e: Exception) {
            System.err.println("Error processing for stringToDate: '" + timeOffsetString + "' - " + e.message)
            return null
        }
    }
    System.err.println("Invalid format for stringToDate: '" + timeOffsetString + "'")
    return null
}
