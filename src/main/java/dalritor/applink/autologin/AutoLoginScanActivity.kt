/*
 * Shows the camera permission step of auto-login scanning by hosting a CameraPermissionFragment in
 * this activity's container, and hands its Dagger injector to fragments through getSupplier. Each
 * onCreate builds the fragment, with a SavedBundle around a new PermissionHandler as its
 * arguments, but only a first creation commits it. A recreation relies on the restored fragment
 * instead. Both paths end by calling hideKeyboard.
 */
package dalritor.applink.autologin

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.BaseActivity
import app.settings.ui.hideKeyboard
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import app.autologin.scan.PermissionHandler
import app.callbacks2.CallbacksSupplierHolder
import javax.inject.Inject
import app.permission.camera.SavedBundle
import dalritor.applink.R
import dalritor.applink.scan.CameraPermissionFragment

class AutoLoginScanActivity : BaseActivity(R.layout.autologin_scan_activity),
    CallbacksSupplierHolder {

    @Inject
    lateinit var androidInjector: AndroidInjector<Any>

    private val fragmentManager: FragmentManager = supportFragmentManager

    override fun getSupplier(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so androidInjector is set before restored
        // fragments can reach getSupplier; reading the lateinit field earlier would throw.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val cameraPermission =
            SavedBundle(PermissionHandler())
        val cameraPermissionFragment: Fragment =
            CameraPermissionFragment()
        val permissionFragmentBundle = Bundle()
        permissionFragmentBundle.putParcelable("BUNDLE_CAMERA_PERMISSION", cameraPermission)
        cameraPermissionFragment.arguments = permissionFragmentBundle
        // A restored activity keeps the fragment that the FragmentManager brought back.
        if (savedInstanceState != null) {
            hideKeyboard()
            return
        }
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.autologinscanactivity_fragmentcontainer,
            cameraPermissionFragment,
            null
        )
        transaction.commit()
        hideKeyboard()
    }
}
