package gallery

/**
 * How a gallery load relates to what is shown: REFRESH replaces the list, APPEND adds the next
 * older page.
 */
enum class GalleryFilterRequest {
    REFRESH,
    APPEND,
}
