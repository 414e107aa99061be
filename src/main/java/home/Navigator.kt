package home

/**
 * The home screen's navigation by destination id, as the camera settings' schedule row and the
 * guest screens call it; the home director is the one.
 */
interface Navigator {
    /** Opens the camera screen [destinationId] for the camera id in [args]. */
    fun navigate(destinationId: Int, args: Any?, backPressSupported: Boolean)

    /** The back press of the screen shown. */
    fun goBack()
}
