package app.camera

/**
 * A warning shown on a camera's card and status screen: a device warning ([CameraWarning]) or a
 * plan warning ([CameraPlanType]).
 */
sealed interface CameraStatusWarning

/** What the camera itself reports as needing care. */
enum class CameraWarning : CameraStatusWarning {
    LowBattery,
    LowSignal,
    FirmwareUpdateAvailable,
}

/** The camera's transmission plan needs care (none active, or it runs out within a few days). */
enum class CameraPlanType : CameraStatusWarning {
    PLAN,
}
