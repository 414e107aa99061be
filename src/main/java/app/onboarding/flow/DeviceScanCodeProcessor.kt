/*
 * Confirms a scanned device code. The same normalized, valid value must be recorded three times,
 * and sightings are only recorded when spaced more than 500 ms apart. handleResult stores each
 * accepted sighting in scannedCodes and checks for a value that reaches three copies. At that
 * point it sets scanComplete and posts a CameraActionTask, wrapped with the ScanFlashController,
 * to the main thread.
 */
package app.onboarding.flow

import app.cameralist.CameraActionTask
import app.camera.ui.NormalizeUtils
import app.device.model.DeviceId
import app.logging.LogLevel
import app.logging.Logger2
import app.permission.camera.PermissionResultCallback
import app.permission.camera.ScanFlashController
import app.serial.SerialValidator
import app.ui.actions.ActionThunk
import app.mainthread.MainHandlerHolder
import dalritor.applink.onboarding.third_deviceidentification.DeviceScanFragment

internal class DeviceScanCodeProcessor(
    val fragment: DeviceScanFragment,
    val deviceCodeValidator: SerialValidator,
    val scanFragmentController: ScanFlashController,
    val deviceActivationSubmitHelper: DeviceActivationSubmitHelper,
) : PermissionResultCallback {

    val logger = Logger2(LogLevel.SCAN, false, 0)
    /**
     * Zero means no sighting has been recorded yet.
     */
    var lastScanTime: Long = 0L
    /**
     * Grows with every recorded sighting and is never cleared here, so sightings count toward the
     * threshold across the whole scan.
     */
    val scannedCodes = ArrayList<String>()
    /**
     * Once true, every later result returns at once, so success is posted only once.
     */
    var scanComplete = false

    override fun handleResult(value: String, modelNameDetected: DeviceId?) {
        if (scanComplete == true)
            return

        logger.debug("DeviceScanCodeProcessor onDeviceCodeDetected2 deviceCodeDetected:$value modelNameDetected $modelNameDetected")
        val valueCleaned = NormalizeUtils.normalize(value)
        // The validator's second argument is true here, while typed input in the controller passes
        // false.
        val isValid = deviceCodeValidator.isValid(valueCleaned, true)
        logger.debug("DeviceScanCodeProcessor onDeviceCodeDetected deviceCodeDetected:$value valueCleaned:$valueCleaned isValid:" + isValid)
        if (isValid == true) {

            // Save scanned code, if there was not a close previous scan
            if (lastScanTime == 0L) {
                scannedCodes.add(valueCleaned)
                lastScanTime = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - lastScanTime > 500) {
                scannedCodes.add(valueCleaned)
                lastScanTime = System.currentTimeMillis()
            }

            // Check success criteria
            logger.debug("DeviceScanCodeProcessor checkCodeFound validValuesList:$scannedCodes")
            // Returns the earliest recorded value with at least three copies. For [A, B, A, A],
            // this gives A.
            scannedCodes.firstOrNull { value ->
                val count = scannedCodes.count { value == it }
                count >= 3
            }
                ?.also { deviceCodeFound ->
                    scanComplete = true
                    logger.debug("DeviceScanCodeProcessor onDeviceCodeDetected SUCCESS")
                    val onScanSuccessAnimationComplete = CameraActionTask(this, modelNameDetected, deviceCodeFound, kind = 3)
                    val action1 = ActionThunk(26, scanFragmentController, onScanSuccessAnimationComplete)
                    // Posting through the main handler runs the success action on the main thread.
                    MainHandlerHolder.post { action1() }
                }
        }
    }
}
