/*
 * Screen fragment that takes its layout, R.layout.soldavik_fragment, from the Fragment
 * constructor. It exposes two view bindings through the fragmentViewBinding delegate and gets its
 * dependencies from dagger.android once attached.
 */
package dalritor.applink.soldavik

import android.content.Context
import androidx.fragment.app.Fragment
import camera.ReflectionFactory
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.fragmentViewBinding
import app.snackbar.FragmentCallbacks
import dalritor.applink.profile.databinding.ProfileIncludeGotoaccountonwebBinding
import dalritor.applink.soldavik.databinding.SoldavikFragmentBinding

class SoldaVikFragment : Fragment(R.layout.soldavik_fragment), FragmentCallbacks {


    companion object {
        @JvmField
        val creator = ReflectionFactory(21)
    }


    val binding: SoldavikFragmentBinding by fragmentViewBinding(
        SoldavikFragmentBinding::bind)

    val goToAccountBinding: ProfileIncludeGotoaccountonwebBinding by fragmentViewBinding(
        ProfileIncludeGotoaccountonwebBinding::bind)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach and before onCreate, so injected members are ready for the
        // later lifecycle callbacks.
        AndroidSupportInjection.inject(this)
    }


}
