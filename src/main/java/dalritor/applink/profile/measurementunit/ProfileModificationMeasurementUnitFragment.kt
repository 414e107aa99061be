/*
 * Shows the measurement unit screen on top of BaseProfileModificationFragment, which takes the
 * layout id. The binding comes through a delegate, and dependencies are injected on attach.
 */
package dalritor.applink.profile.measurementunit

import android.content.Context
import app.adapter.ModuleAdapter
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.viewBinding
import app.snackbar.FragmentCallbacks
import profile.measurementunit.MeasurementUnitBinderFunction
import dalritor.applink.profile.BaseProfileModificationFragment
import dalritor.applink.profile.R

class ProfileModificationMeasurementUnitFragment: BaseProfileModificationFragment(R.layout.profile_modification_measurementunit_fragment), FragmentCallbacks {
    companion object
    {
        // JvmField exposes this to Java as a static field, and every instance shares it.
        @JvmField
        val moduleAdapter = ModuleAdapter(16)
    }

    val binding by viewBinding(MeasurementUnitBinderFunction.binder)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }
}
