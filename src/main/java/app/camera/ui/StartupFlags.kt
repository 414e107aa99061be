package app.camera.ui

/** Start-up markers that outlive a single screen. */
object StartupFlags {
    /** Set once the splash screen has been created in this process. */
    @JvmField
    var splashStarted: Boolean = false
}
