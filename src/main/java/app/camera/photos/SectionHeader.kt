package app.camera.photos

import dalritor.applink.gallery.R

/**
 * The date sections of the gallery grid: the recent ones relative to now, then one per calendar
 * month. stringResId is the header text.
 */
internal enum class SectionHeader(val stringResId: Int) {
    TODAY(R.string.gallery_section_today),
    YESTERDAY(R.string.gallery_section_yesterday),
    THIS_WEEK(R.string.gallery_section_this_week),
    LAST_WEEK(R.string.gallery_section_last_week),
    THIS_MONTH(R.string.gallery_section_this_month),
    LAST_MONTH(R.string.gallery_section_last_month),
    JANUARY(R.string.gallery_section_january),
    FEBRUARY(R.string.gallery_section_february),
    MARCH(R.string.gallery_section_march),
    APRIL(R.string.gallery_section_april),
    MAY(R.string.gallery_section_may),
    JUNE(R.string.gallery_section_june),
    JULY(R.string.gallery_section_july),
    AUGUST(R.string.gallery_section_august),
    SEPTEMBER(R.string.gallery_section_september),
    OCTOBER(R.string.gallery_section_october),
    NOVEMBER(R.string.gallery_section_november),
    DECEMBER(R.string.gallery_section_december),
}
