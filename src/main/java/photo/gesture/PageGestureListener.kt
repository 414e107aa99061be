package photo.gesture

/**
 * A pager page's gesture listener: the page's adapter ([owner], also read as [target]) and its holder ([item]), as the
 * full-screen image's tap and pinch detectors read them, around the page's own [onGesture].
 */
class PageGestureListener(val owner: Any, val item: Any, private val onPageGesture: GestureListener) :
    GestureListener by onPageGesture {
    val target: Any get() = owner
}
