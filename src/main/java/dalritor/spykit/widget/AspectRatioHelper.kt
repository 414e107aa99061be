package dalritor.spykit.widget

/**
 * Holds a layout's height-to-width ratio (1 until the layout's attributes set it).
 */
class AspectRatioHelper {
    var aspectRatio: Float = 1f
}
