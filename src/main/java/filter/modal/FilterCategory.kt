package filter.modal

/**
 * The kinds of section that a filter modal shows; the applied selections are keyed by them and
 * saved under their names.
 */
public enum class FilterCategory {
    CAMERAS,
    SPECIES,
    CUSTOM_TAG,
    MEDIA_TYPES,
    HD,
    TIME_OF_DAY,
    DATE_RANGE,
    MODELS,
}
