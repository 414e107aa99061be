/*
 * Converts between a JSON array of date strings and a list of Date values, using second-precision
 * timestamps with an offset suffix. Parsing is strict and skips entries it cannot read, and
 * formatting always writes UTC.
 */
package app.channel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import org.json.JSONArray

// Pattern matching ISO 8601 dates with an optional time, fraction and offset
val ISO_PATTERN: Pattern =
  Pattern.compile(
    "^(\\d{4})-(0[1-9]|1[0-2])-(0[1-9]|[12]\\d|3[01])" +
      "(?:T([01]\\d|2[0-3]):([0-5]\\d):([0-5]\\d)(?:\\.(\\d{1,}))?" +
      "(Z|[+-]([01]\\d|2[0-3]):([0-5]\\d))?)?$",
  )

fun parseDates(input: String): ArrayList<Date> =
  ArrayList<Date>().apply {
    val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US)
    // With strict parsing, out-of-range fields such as month 13 are rejected instead of rolling
    // over into the next year.
    fmt.isLenient = false
    val arr = JSONArray(input)
    repeat(arr.length()) {
      val text = arr.optString(it)
      try {
        val date = fmt.parse(text)
        if (date != null) add(date)
      } catch (e: Exception) {
        // entries that are not valid dates are skipped
      }
    }
  }

fun formatDates(dates: List<Date>): String {
  // In the UTC zone, the X pattern writes a zero offset as Z.
  val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
  return "[" + dates.map { "\"${fmt.format(it)}\"" }.joinToString(",") + "]"
}
