package app.profile.base

/**
 * The event that a form field's trackers emit when the field changes; it carries no data.
 */
enum class CurrentConditions {
    IRRELEVANT,
}
