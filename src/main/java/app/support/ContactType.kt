package app.support

/**
 * The screens of the support page: the entry list, the contact details, the manual series and the
 * manuals of one series.
 */
enum class ContactType {
    SUPPORT,
    CONTACT_INFO,
    SERIES_SELECTION,
    MANUALS,
}
