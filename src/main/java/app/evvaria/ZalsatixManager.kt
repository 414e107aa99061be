package app.evvaria

import formats.TimeFormat
import com.github.mikephil.charting.formatter.ValueFormatter
import dalritor.applink.zalsatix.data.DetectionModel

/**
 * Helpers of the detection analytics chart.
 */
object ZalsatixManager {

    /**
     * Labels the chart's x axis with the date of the bar at each index, through [formatTimestamp].
     * The unit of the labels follows the spacing of the detections: hours when two detections fall
     * on the same day, days when they fall in the same month, months otherwise.
     */
    class IndexAxisValueFormatter(
        private val detections: List<DetectionModel>,
        private val timeFormat: TimeFormat,
    ) : ValueFormatter() {

        private val unit: String = unitOf(detections.mapNotNull { it.date })

        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            // Values between two bars, or past either end, get no label.
            if (index.toFloat() != value) return ""
            return formatTimestamp(detections.getOrNull(index)?.date, unit, timeFormat)
        }
    }

    /** "yyyy-MM-ddTHH:mm" texts share their first 10 characters on one day, 7 in one month. */
    internal fun unitOf(dates: List<String>): String = when {
        dates.zipWithNext().any { (a, b) -> a.take(10) == b.take(10) } -> "hour"
        dates.zipWithNext().any { (a, b) -> a.take(7) == b.take(7) } -> "day"
        else -> "month"
    }
}
