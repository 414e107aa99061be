/*
 * Date predicate: kind 0 matches dates in the same week as date, and any other value matches the
 * week before. The locale is read from localeSource on every call, so a later locale change
 * affects later checks.
 */
package app.camera.photos

import app.settings.ui.isInPreviousWeek
import app.settings.ui.isSameWeek
import java.time.ZonedDateTime
import java.util.Locale

internal class LocaleDateFormatter(
    private val date: ZonedDateTime,
    private val localeSource: GalleryItemAssembler,
    private val kind: Int
) : (ZonedDateTime) -> Boolean {

    override fun invoke(day: ZonedDateTime): Boolean {
        val locale: Locale = localeSource.locale
        return when (kind) {
            0 -> day.isSameWeek(date, locale)
            else -> day.isInPreviousWeek(date, locale)
        }
    }
}
