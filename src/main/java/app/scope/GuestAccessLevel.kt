package app.scope

/**
 * How far back a guest may see photos, in the order the history picker lists the options: all
 * history (one year), from today, or from a picked date.
 */
enum class GuestAccessLevel {
    ALL,
    TODAY,
    CUSTOM_DATE,
}
