/*
 * Turns GalleryData into the flat list a gallery shows: photo rows, a header row each time the
 * date section changes, and one or two trailing marker rows. Placeholder and history-limit photos
 * are dropped, and each remaining photo becomes a PhotoItem whose selected and pending flags come
 * from the delete helper's current state. Section headers get a date range from getSectionRange,
 * which uses findSectionRange for the relative sections and the photo's own calendar month for
 * older ones. Each pass also changes that shared delete state: pending photo and section-date
 * deletes that match nothing in the new list are removed from the helper.
 */
package app.camera.photos

import app.applink.prefs.PreferenceService
import app.camera.photos.SectionHeader.*
import app.gallery.photodelete.PhotoDeleteHelper
import app.gallery3.GalleryPhoto
import app.gallery3.GalleryPlaceholders
import app.gallery3.MediaType
import app.locale.StringProvider
import app.locale.toLocale
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.model.PhotoId
import app.settings.ui.isInPreviousMonth
import app.settings.ui.isInPreviousWeek
import app.settings.ui.isLaterThan
import app.settings.ui.isSameDay
import app.settings.ui.isSameMonth
import app.settings.ui.isSameWeek
import app.settings.ui.startOfDay
import clock.TimeProvider
import gallery.GalleryData
import java.time.ZonedDateTime
import dalritor.applink.gallery.adapter.item.InvalidSeparatorDateException

class GalleryItemAssembler(
    preferenceService: PreferenceService,
    private val galleryPhotoDeleteHelper: PhotoDeleteHelper,
    private val timeService: TimeProvider,
    private val stringProvider: StringProvider,
) {
    private val reporter = Logger2(LogLevel.NONE, false, 0)

    /**
     * Computed once at construction, so a language changed later is not seen by this instance; it
     * sets where weeks start for THIS_WEEK and LAST_WEEK.
     */
    internal val locale = preferenceService.language2.toLocale()

    /** The same, under the name the owned gallery's collector calls. */
    fun assemble(galleryData: GalleryData): List<Any> = assembleItems(galleryData)

    fun assembleItems(galleryData: GalleryData): List<Any> {

        // Read once so every section decision and range in this pass uses the same instant;
        // reading it per photo could put neighbouring photos on different sides of midnight.
        val now = timeService.now()

        // create live items
        val items =
            galleryData
                .photos
                .filterNot { it.isPlaceholder || it.photoId == GalleryPlaceholders.historyLimitPhotoId }
                .map {
                    // Each conversion reads the delete helper's snapshot, so the flags reflect the
                    // pending deletes at the moment of this call.
                    it.toGalleryItem()
                }

        // insert date header items if list changes
        val itemsWithSection =
            items.fold(listOf<Any>()) { list, after ->
                when (val before: PhotoItem? = list.lastOrNull() as? PhotoItem) {
                    // Every fold step ends by appending a PhotoItem, so the last element is only
                    // missing while the list is still empty; the first photo therefore always gets
                    // a header when its range can be found.
                    null -> {
                        val sectionHeader = after.getSection(now)
                        // Null means findSectionRange found no day that belongs to the section,
                        // for example THIS_WEEK when today and yesterday already cover the whole
                        // week.
                        val section: SectionDateData? = getSectionRange(now, sectionHeader, after.dateTaken)
                        if (section != null) {
                            list + SectionItem(
                                stringProvider.getString2(sectionHeader.stringResId),
                                section,
                                galleryPhotoDeleteHelper.containsSectionDate(section)
                            ) + after
                        } else {
                            val message =
                                "GalleryItemAssembler insertSeparator " +
                                        "ERROR: could not determine separator for " +
                                        "sectionHeader:$sectionHeader " +
                                        "now:$now " +
                                        "after.dateTaken${after.dateTaken}"
                            // The exception is only handed to the reporter, not thrown, so the
                            // photo is still added, just without a header.
                            reporter.error(message, InvalidSeparatorDateException(message))
                            list + after
                        }
                    }
                    else -> {
                        // Only adjacent photos are compared, so a section that shows up again
                        // later gets a second header: sections TODAY, YESTERDAY, TODAY produce
                        // three headers. Month sections ignore the year, so adjacent photos from
                        // the same month of different years share one header.
                        if (before.getSection(now) == after.getSection(now)) {
                            list + after
                        } else {
                            val sectionHeader = after.getSection(now)
                            val section: SectionDateData? = getSectionRange(now, sectionHeader, after.dateTaken)
                            if (section != null) {
                                list + SectionItem(
                                    stringProvider.getString2(sectionHeader.stringResId),
                                    section,
                                    galleryPhotoDeleteHelper.containsSectionDate(section)
                                ) + after
                            } else {
                                val message =
                                    "GalleryItemAssembler insertSeparator " +
                                            "ERROR: could not determine separator for " +
                                            "sectionHeader:$sectionHeader " +
                                            "now:$now " +
                                            "after.dateTaken${after.dateTaken}"
                                reporter.error(message, InvalidSeparatorDateException(message))
                                list + after
                            }
                        }
                    }
                }
            }

        // footer items after the photos
        val footerList =
            when {
                // The checks run in order, so an offline placeholder in last place wins even when
                // a history-limit photo is also present, and the list then ends with only the
                // empty item.
                galleryData.photos.lastOrNull()?.photoId == GalleryPlaceholders.offlinePhotoId -> listOf(
                    GalleryEmptyItem
                )
                // A history-limit photo anywhere in the input adds both markers, even though that
                // photo itself was filtered out of the items.
                galleryData.photos.any { it.photoId == GalleryPlaceholders.historyLimitPhotoId } -> {
                    listOf<Any>(EndMarker) + listOf<Any>(SectionMarker)
                }
                else -> when {
                    // Reached only with neither offline nor history-limit placeholders: a trailing
                    // placeholder gives SectionMarker, and anything else, including an empty photo
                    // list, gives FooterMarker.
                    galleryData.photos.lastOrNull()?.isPlaceholder == true -> listOf<Any>(SectionMarker)
                    else -> listOf<Any>(FooterMarker)
                }
            }

        // check if there is an orphaned delete request because it was not in the list
        val orphanedDeletes: List<Pair<CameraId, PhotoId>> =
            galleryPhotoDeleteHelper
                .snapshot()
                .let { state ->
                    state
                        .photosByCamera
                        .flatMap { entry ->
                            entry.value.mapNotNull { pending ->
                                val matchingPhotoFound by lazy {
                                    // When the assembled list is empty, every pending photo delete
                                    // counts as orphaned, so an empty gallery clears them all from
                                    // the helper.
                                    when {
                                        itemsWithSection.isNotEmpty() -> {
                                            itemsWithSection
                                                .filterIsInstance(PhotoItem::class.java)
                                                .any {
                                                    // A match needs both the camera and the photo id, so
                                                    // the same photo id under another camera does not
                                                    // keep a pending delete alive.
                                                    it.cameraId == entry.key && it.photoId == pending.photoId
                                                }
                                        }
                                        else -> false
                                    }
                                }

                                when {
                                    matchingPhotoFound -> null
                                    else -> entry.key to pending.photoId
                                }
                            }
                        }
                }

        // Removals run only after the whole snapshot has been scanned, never inside the flatMap
        // over it.
        orphanedDeletes
            .forEach { orphaned ->
                galleryPhotoDeleteHelper.removePhoto(orphaned.first, orphaned.second)
            }

        // A fresh snapshot is read after the photo removals above.
        val orphanedSectionDates =
            galleryPhotoDeleteHelper
                .snapshot()
                .let { state ->
                    state
                        .photosByTime
                        .mapNotNull { pending ->
                            val matchingSectionFound by lazy {
                                when {
                                    itemsWithSection.isNotEmpty() -> {
                                        itemsWithSection
                                            .filterIsInstance(SectionItem::class.java)
                                            .any {
                                                // Ranges match by calendar day, so a stored TODAY
                                                // range ending at 09:15 still matches this pass's
                                                // TODAY range ending at 14:30 on the same day.
                                                it.sectionDateHolder.matchesDays(pending)
                                            }
                                    }
                                    else -> false
                                }
                            }

                            when {
                                matchingSectionFound -> null
                                else -> pending
                            }
                        }
                }

        orphanedSectionDates
            .forEach { orphaned ->
                galleryPhotoDeleteHelper.removeSectionDate(orphaned)
            }

        // Headers and photos come first, in input order, and the footer rows always come last.
        return itemsWithSection + footerList
    }

    /**
     * The relative sections ask findSectionRange to skip the days already claimed by the newer
     * sections before them. Only the month sections use dateInPreviousMonths, and only the
     * relative ones can return null.
     */
    internal fun getSectionRange(now: ZonedDateTime, sectionHeader: SectionHeader, dateInPreviousMonths: ZonedDateTime): SectionDateData? {
        val isToday: (ZonedDateTime) -> Boolean = { it.isSameDay(now) }
        val isYesterday: (ZonedDateTime) -> Boolean = { it.isSameDay(now.minusDays(1)) }
        val isThisWeek: (ZonedDateTime) -> Boolean = { it.isSameWeek(now, locale) }
        val isLastWeek: (ZonedDateTime) -> Boolean = { it.isInPreviousWeek(now, locale) }
        val isThisMonth: (ZonedDateTime) -> Boolean = { it.isSameMonth(now) }
        val isLastMonth: (ZonedDateTime) -> Boolean = { it.isInPreviousMonth(now) }
        return when (sectionHeader) {
            // With no earlier filters dateEnd stays at now, so the TODAY range ends at the current
            // instant, not at midnight.
            TODAY -> {
                findSectionRange(
                    now,
                    listOf(),
                    isToday
                )
            }

            // For now = Wednesday 14:30, isToday moves dateEnd to Tuesday 14:30, which is snapped
            // to Tuesday 23:59:59, and Monday fails isYesterday, so the range is Tuesday 00:00 to
            // Tuesday 23:59:59.
            YESTERDAY -> {
                findSectionRange(
                    now,
                    listOf(isToday),
                    isYesterday
                )
            }

            THIS_WEEK -> {
                findSectionRange(
                    now,
                    listOf(isToday, isYesterday),
                    isThisWeek
                )
            }

            LAST_WEEK -> {
                findSectionRange(
                    now,
                    listOf(isToday, isYesterday, isThisWeek),
                    isLastWeek
                )
            }

            // With Monday as week start and now = Thursday the 14th, dateEnd moves back past the
            // 14th, 13th, 11th–12th and 4th–10th to Sunday the 3rd; dateStart then extends to the
            // 1st, giving the 1st 00:00 to the 3rd 23:59:59.
            THIS_MONTH -> {
                findSectionRange(
                    now,
                    listOf(isToday, isYesterday, isThisWeek, isLastWeek),
                    isThisMonth
                )
            }

            LAST_MONTH -> {
                findSectionRange(
                    now,
                    listOf(isToday, isYesterday, isThisWeek, isLastWeek, isThisMonth),
                    isLastMonth
                )
            }
            JANUARY,
            FEBRUARY,
            MARCH,
            APRIL,
            MAY,
            JUNE,
            JULY,
            AUGUST,
            SEPTEMBER,
            OCTOBER,
            NOVEMBER,
            DECEMBER -> {
                // The range covers the photo's whole calendar month: a photo from 10 February in a
                // non-leap year gives 1 February 00:00 to 28 February 23:59:59.
                val dateStart = dateInPreviousMonths.withDayOfMonth(1).startOfDay()
                val dateEnd = dateInPreviousMonths
                    .withDayOfMonth(dateInPreviousMonths.toLocalDate().lengthOfMonth())
                    .startOfDay()
                    .plusDays(1)
                    .minusSeconds(1)
                SectionDateData(dateStart, dateEnd)
            }
        }
    }

    // Section of the photo's date relative to now; older dates fall into their calendar month
    private fun PhotoItem.getSection(now: ZonedDateTime): SectionHeader {
        val date = dateTaken
        return when {
            // Dates after now count as TODAY, and the checks go from newest to oldest, so a date
            // that is both yesterday and in this week becomes YESTERDAY.
            date.isLaterThan(now) -> TODAY
            date.isSameDay(now) -> TODAY
            date.isSameDay(now.minusDays(1)) -> YESTERDAY
            date.isSameWeek(now, locale) -> THIS_WEEK
            date.isInPreviousWeek(now, locale) -> LAST_WEEK
            date.isSameMonth(now) -> THIS_MONTH
            date.isInPreviousMonth(now) -> LAST_MONTH
            else -> when (date.monthValue) {
                1 -> JANUARY
                2 -> FEBRUARY
                3 -> MARCH
                4 -> APRIL
                5 -> MAY
                6 -> JUNE
                7 -> JULY
                8 -> AUGUST
                9 -> SEPTEMBER
                10 -> OCTOBER
                11 -> NOVEMBER
                12 -> DECEMBER
                else -> throw RuntimeException("Unknown month: ${date.monthValue}")
            }
        }
    }

    private fun GalleryPhoto.toGalleryItem(): PhotoItem {
        val resolvedMediaType =
            when {
                // An HD video URL always wins; a preview is used only when preview URLs exist and
                // the HD URL is empty.
                this.videoPreviewUrls.isNotEmpty() && this.hdVideoUrl.isEmpty() -> MediaType.PREVIEW
                this.hdVideoUrl.isNotEmpty() -> MediaType.HD_VIDEO
                else -> MediaType.NO_TYPE_AVAILABLE
            }

        val isVisible =
            when {
                // True when this photo is pending deletion under its own camera, or when the
                // helper returns a section date for its dateTaken.
                galleryPhotoDeleteHelper
                    .snapshot()
                    .photosByCamera[cameraId]
                    ?.firstOrNull {
                        it.photoId == photoId
                    } != null -> true
                galleryPhotoDeleteHelper.findSectionDate(dateTaken) != null -> true
                else -> false
            }

        return PhotoItem(
            photoId = photoId,
            cameraId = cameraId,
            mediumThumbnailUrl = this.mediumThumbnailUrl,
            largeThumbnailUrl = this.largeThumbnailUrl,
            dateTaken = this.dateTaken,
            isFavorite = this.isVideo,
            hdStatus = this.hdStatus,
            videoType = resolvedMediaType,
            hdVideoStatus = this.hdVideoStatus,
            // The photo row's second flag is its live-stream flag; selection follows the pending deletes.
            isSelected = isVisible,
            isLive = this.isSelected,
            isPending = isVisible,
            position = this.durationSeconds
        )
    }

    companion object {
        // Steps back over the days claimed by earlier sections, then extends the range back while lastDateFilter matches
        private fun findSectionRange(
            now: ZonedDateTime,
            priorDaysFilters: List<(ZonedDateTime) -> Boolean>,
            lastDateFilter: (ZonedDateTime) -> Boolean
        ): SectionDateData? {
            // Each earlier filter walks dateEnd back one day at a time while it matches, and the
            // filters run in list order, newest section first.
            var dateEnd = now
            priorDaysFilters.forEach { filter ->
                while (filter(dateEnd)) {
                    dateEnd = dateEnd.minusDays(1)
                }
            }
            // When any filter moved dateEnd, it is snapped to the last second of that day;
            // otherwise it stays at now.
            if (dateEnd != now) {
                dateEnd = dateEnd.startOfDay().plusDays(1).minusSeconds(1)
            }
            var dateStart = dateEnd
            // Walks back from dateEnd, one day at a time, while the previous day still belongs to
            // the section.
            while (lastDateFilter(dateStart.minusDays(1))) {
                dateStart = dateStart.minusDays(1)
            }
            // dateStart still equals dateEnd when the walk did not move, so this check tells
            // whether even the newest remaining day belongs to the section; if not, the section is
            // empty and null is returned.
            if (lastDateFilter(dateStart)) {
                return SectionDateData(dateStart.startOfDay(), dateEnd)
            }
            return null
        }
    }
}
