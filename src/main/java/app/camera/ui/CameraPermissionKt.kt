/*
 * Reports whether the CAMERA runtime permission is currently granted to this activity, by
 * comparing the platform's check result with PERMISSION_GRANTED.
 */
package app.camera.ui

import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat

fun FragmentActivity.hasCameraPermission(): Boolean {
    return ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
}
