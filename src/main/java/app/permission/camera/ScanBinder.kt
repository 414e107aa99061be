/*
 * A function object that binds a view to ScanFragmentBinding; BINDER holds one shared instance.
 */
package app.permission.camera

import android.view.View
import dalritor.applink.onboarding.databinding.ScanFragmentBinding

class ScanBinder : (View) -> ScanFragmentBinding {
  override fun invoke(p0: View): ScanFragmentBinding {
    return ScanFragmentBinding.bind(p0)
  }

  companion object {
    val BINDER = ScanBinder()
  }
}
