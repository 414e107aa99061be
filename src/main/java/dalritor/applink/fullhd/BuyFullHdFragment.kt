/*
 * Hosts a fragment screen whose view comes from BuyfullhdFragmentBinding. onAttach runs Dagger
 * Android injection first, and onCreateView then inflates the binding and returns its root. The
 * header and web-account include bindings are reached through FragmentViewBindings delegates
 * rather than stored by hand.
 */
package dalritor.applink.fullhd

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.FragmentViewBindings
import listener.KtBindFragmentListener
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.fullhd.databinding.BuyfullhdFragmentBinding
import dalritor.applink.profile.databinding.ProfileIncludeGotoaccountonwebBinding
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding

class BuyFullHdFragment : Fragment(R.layout.buyfullhd_fragment), KtBindFragmentListener {

    private val controller = Logger2(
        LogLevel.NONE, false, 0
    )

    /**
     * Assigned only in onCreateView, so any access before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BuyfullhdFragmentBinding

    val bindingHeader by FragmentViewBindings.viewBinding(this, ProfileIncludeHeaderBinding::bind)

    private val goToAccountBinding by FragmentViewBindings.viewBinding(this, ProfileIncludeGotoaccountonwebBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens on attach, so injected members are set before onCreateView runs.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        controller.debug("BuyFullHdFragment onCreateView BuyFullHdFragmentController")

        // attachToRoot is false because the fragment manager adds the returned view itself. Since
        // this method is overridden, the layout id passed to the Fragment constructor is not
        // inflated by the base class.
        binding = BuyfullhdFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object
}
