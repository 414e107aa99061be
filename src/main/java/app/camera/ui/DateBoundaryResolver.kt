package app.camera.ui

import app.camera.banner.RangeBoundary
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Turns one end of a filter's date range into the moment the photo queries use, in the device's
 * zone: the start of the day for START, its last moment for END.
 */
object DateBoundaryResolver {

    fun resolve(date: LocalDate?, boundary: RangeBoundary): ZonedDateTime? {
        if (date == null) return null
        val zone = ZoneId.systemDefault()
        return when (boundary) {
            RangeBoundary.START -> date.atStartOfDay(zone)
            RangeBoundary.END -> date.atTime(LocalTime.MAX).atZone(zone)
        }
    }
}
