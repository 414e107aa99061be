/*
 * Shows the camera permission layout, with Dagger injecting the fragment in onCreate before the
 * superclass call.
 */
package dalritor.applink.scan

import android.os.Bundle
import androidx.fragment.app.Fragment
import dalritor.applink.onboarding.R
import dagger.android.support.AndroidSupportInjection

class CameraPermissionFragment : Fragment(R.layout.scan_camerapermission_fragment) {

  override fun onCreate(savedInstanceState: Bundle?) {
    AndroidSupportInjection.inject(this)
    super.onCreate(savedInstanceState)
  }
}
