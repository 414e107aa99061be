/*
 * Shows the scan layout through a lazily bound view binding and has Dagger inject the fragment
 * before super.onCreate runs.
 */
package dalritor.applink.scan

import android.os.Bundle
import androidx.fragment.app.Fragment
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.databinding.ScanFragmentBinding
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.FragmentViewBindings

open class ScanFragment : Fragment(R.layout.scan_fragment) {

  val binding by FragmentViewBindings.fragmentViewBinding(this, ScanFragmentBinding::bind)

  /**
   * Declared final so subclasses of this open class cannot skip or reorder the injection step.
   */
  final override fun onCreate(savedInstanceState: Bundle?) {
    AndroidSupportInjection.inject(this)
    super.onCreate(savedInstanceState)
  }
}
