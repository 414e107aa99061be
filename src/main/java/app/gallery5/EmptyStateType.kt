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
    ACCESSIBILITY_ERROR_CARD_BUTTON;

    /** The states under the names the gallery tabs' load results use. */
    companion object {
        @JvmField val SHOW_DATA = NOT_EMPTY
        @JvmField val ERROR = ERROR_CARD_VISIBLE
        @JvmField val ERROR_SHARE = ERROR_CARD_VISIBLE
        @JvmField val NO_CAMERA_SHARED = EMPTY
    }
}
