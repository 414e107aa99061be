// Stand-in for the scan screen's camera preview controller. The camera is a device, and CameraX is
// not on the class path (see the PreviewView stand-in in stubs/androidx/camera): this controller
// only keeps the torch state that the screen asks for, until it is released.
package app.scan

class ScanPreviewController {

    /** Whether the screen asked for the torch; false once released. */
    var flashEnabled = false
        private set

    fun enableFlash(enabled: Boolean) {
        flashEnabled = enabled
    }

    /** Lets the camera go: the torch goes off with it. */
    fun release() {
        flashEnabled = false
    }
}
