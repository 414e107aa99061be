package app.camera.ui

import app.camera.CameraModel
import app.camera.CameraWarning
import app.camera.PowerLevel
import java.util.Locale

/**
 * What a camera's status allows and warns of, read from its model.
 */
object DeviceStatusUtils {

    /** The camera runs in instant mode, so it takes requests as they come. */
    fun isInstant(camera: CameraModel): Boolean = camera.operationMode == "instant"

    fun isInstantModeEnabled(camera: CameraModel): Boolean = isInstant(camera)

    /** The plan sends every photo, with no monthly count. */
    fun hasUnlimitedUsage(camera: CameraModel): Boolean =
        camera.transmissionSubscriptionModel.draneNexModel?.let { it.photoCountPerMonth <= 0 } == true

    /** The photos left this month, or null when the plan's counts are unknown. */
    fun usageLeft(camera: CameraModel): Int? {
        val count = camera.transmissionSubscriptionModel.photoCount ?: return null
        val used = count.primary ?: return null
        val allowance = count.secondary ?: return null
        return (allowance - used).coerceAtLeast(0)
    }

    /** Null when the plan's counts are unknown. */
    fun canTakePhoto(camera: CameraModel): Boolean? =
        if (hasUnlimitedUsage(camera)) true else usageLeft(camera)?.let { it > 0 }

    fun canTakeVideo(camera: CameraModel): Boolean? = canTakePhoto(camera)

    /** The camera reports a low battery, a low signal or a firmware update. */
    fun hasWarnings(camera: CameraModel): Boolean = camera.statusWarningList.any { it is CameraWarning }

    fun hasDeviceAlert(camera: CameraModel): Boolean = hasWarnings(camera)

    /** Null when the camera has not reported a signal. */
    fun isSignalWithinRange(camera: CameraModel): Boolean? {
        val level = camera.signalStrength.cond as? PowerLevel ?: return null
        return if (level == PowerLevel.LEVEL_NA) null else level != PowerLevel.LEVEL_0
    }

    /** A video needs more than the bare signal that a photo does. Null when none is reported. */
    fun isSignalGood(camera: CameraModel): Boolean? {
        if (isSignalWithinRange(camera) == null) return null
        return !camera.signalStrength.flag
    }

    /** A battery type as the status screen shows it: "LITHIUM" -> "Lithium"; "12V" as it is. */
    fun normalizeModelType(type: String): String =
        type.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }.uppercaseIfDigits()

    private fun String.uppercaseIfDigits() = if (firstOrNull()?.isDigit() == true) uppercase(Locale.ROOT) else this
}
