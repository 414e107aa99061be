package app.camera.tasks

import android.os.Bundle
import app.camera.settings2.TextValue
import app.model.CameraId
import dalritor.applink.settings_new.CameraSettingsFragmentNew

/**
 * The camera settings screen of [cameraId], opened at [targetSetting], with the arguments that the
 * screen reads (as the home stacks build it).
 */
fun CameraSettingsFragmentNew.Companion.newInstance(
    cameraId: CameraId,
    targetSetting: TextValue?,
    isFlexCamera: Boolean?,
): CameraSettingsFragmentNew = CameraSettingsFragmentNew().apply {
    arguments = Bundle().apply {
        putParcelable("INTENT_EXTRA_CAMERA_ID", cameraId)
        putString("INTENT_EXTRA_TARGET_SETTING", targetSetting?.text)
        isFlexCamera?.let { putBoolean("INTENT_EXTRA_IS_FLEX_CAMERA", it) }
    }
}
