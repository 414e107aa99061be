package app.color

import java.util.Locale

/**
 * The creation schedule's time labels, "HH:mm" in 24-hour form, in the order of the schedule's
 * time options: starts on each hour 00:00..23:00, ends one hour later, the last at 23:59.
 */
object LabelConstants {
    val startTimes: List<String> = (0 until 24).map { String.format(Locale.ROOT, "%02d:00", it) }
    val endTimes: List<String> = (1 until 24).map { String.format(Locale.ROOT, "%02d:00", it) } + "23:59"
}
