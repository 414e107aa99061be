package photo.gesture

/**
 * What a full-screen photo does on a gesture; the pager adapter sets it on each page's image (a
 * single tap toggles the page header in the normal viewer).
 */
fun interface GestureListener {
    fun onGesture()
}
