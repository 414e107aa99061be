package scan.camera

/** Constants of the scan screen's camera display. */
object CameraDisplayConstants {
    /**
     * The display rotation, in degrees, while the camera has reported none: a full turn, outside
     * the 0 to 359 range that a reported rotation takes. The reticle's pulse repeats while the
     * rotation is above 12 (DispatchingAction kind 16).
     */
    const val unsetRotation = 360.0
}
