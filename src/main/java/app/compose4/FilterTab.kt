package app.compose4

/** The tab shown in a filter sheet: the filters, or the tags. */
enum class FilterTab {
    FILTERS,
    TAGS,
}
