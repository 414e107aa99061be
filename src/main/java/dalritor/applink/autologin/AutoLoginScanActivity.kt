package dalritor.applink.autologin

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.BaseActivity
import common.ActivityInjection
import common.hideKeyboard
import app.autologin.scan.PermissionHandler
import app.callbacks2.CallbacksSupplierHolder
import injector.Injector
import javax.inject.Inject
import app.permission.camera.SavedBundle
import dalritor.applink.R
import dalritor.applink.scan.CameraPermissionFragment

class AutoLoginScanActivity : BaseActivity(R.layout.activity_auto_login_scan),
    CallbacksSupplierHolder {

    @Inject
    lateinit var androidInjector: Injector<Any>

    private val fragmentManager: FragmentManager = supportFragmentManager

    override val supplier: Injector<Any>
        get() = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that androidInjector is set before any restored
        // fragment can read supplier; the lateinit getter throws if it is still unset.
        ActivityInjection.inject(this);
        super.onCreate(savedInstanceState)
        val cameraPermission =
            SavedBundle(PermissionHandler())
        val cameraPermissionFragment: Fragment =
            CameraPermissionFragment()
        val permissionFragmentBundle = Bundle()
        // Handing the permission over through fragment arguments rather than a constructor lets
        // the framework restore it when the fragment is re-created.
        permissionFragmentBundle.putParcelable("BUNDLE_CAMERA_PERMISSION", cameraPermission)
        cameraPermissionFragment.arguments = permissionFragmentBundle
        val transaction = fragmentManager.beginTransaction()
        transaction.e(
            R.id.auto_login_fragment_holder,
            cameraPermissionFragment,
            null
        )
        transaction.h()
        hideKeyboard(this)
    }
}
