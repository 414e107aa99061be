package app.gallery5

/**
 * The content states of a gallery tab: the photos, the empty view, the error card, and the HD
 * status bar states.
 */
enum class EmptyStateType {
    EMPTY,
    NOT_EMPTY,
    HD_STATUS_BAR_HIDDEN,
    ERROR_CARD_VISIBLE,
    SMART_CLEAN_BUTTON,
    ACCESSIBILITY_ERROR_CARD_BUTTON,
}
