package app.camera.ui

import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity as N_2
import androidx.core.content.ContextCompat as ContextChecks

/**
 * True only when checkSelfPermission reports CAMERA as granted.
 */
fun N_2.hasCameraPermission(): Boolean {
    return ContextChecks.checkSelfPermission(this, android.Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
}
