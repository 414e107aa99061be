/*
 * Shows a web page in a fragment. newWebFragment stores a BaseWebFragmentBundle in the arguments
 * under "BUNDLE_WEB_INFO". onAttach first injects the controller, then reads that bundle back and
 * hands its url and title to the controller's load. The layout's views are reached through
 * binding, which the view-binding delegate supplies.
 */
package dalritor.applink.base.web

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.navigation.BaseWebFragmentBindingFunction
import app.navigation.BaseWebFragmentBundle
import app.navigation.BaseWebFragmentController
import app.pagerender.PlatformCompat
import app.messaging.client.ViewBindingDelegate
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.FragmentViewBindings
import app.snackbar.FragmentCallbacks
import dalritor.applink.base.R
import dalritor.applink.base.databinding.BaseWebFragmentBinding

class BaseWebFragment : Fragment(R.layout.base_web_fragment), FragmentCallbacks {
    companion object {
        fun newWebFragment(parcelable: Parcelable?): BaseWebFragment {
            val fragment = BaseWebFragment()
            val bundle = Bundle()
            // Any other type, null included, is rejected here, so onAttach can count on finding
            // this type under the key.
            if (parcelable !is BaseWebFragmentBundle) {
                throw IllegalArgumentException(
                    "Error: create BaseWebFragment with invalid baseWebFragmentBundle:$parcelable"
                )
            }
            bundle.putParcelable("BUNDLE_WEB_INFO", parcelable)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    private val bindingDelegate: ViewBindingDelegate<BaseWebFragmentBinding> =
        FragmentViewBindings.fragmentViewBinding(this, BaseWebFragmentBindingFunction.BINDER)
    val binding: BaseWebFragmentBinding by bindingDelegate

    lateinit var controller: BaseWebFragmentController
    /** The controller, under the name the fragment reads it by; the injectors set [controller]. */
    val baseWebFragmentController: BaseWebFragmentController get() = controller

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Injection must come first: controller is lateinit, and reading it through
        // baseWebFragmentController before it is set throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        // From API 33 the bundle is read through PlatformCompat; older releases use the deprecated
        // untyped getParcelable with the same key.
        val baseWebInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { PlatformCompat.extractWebInfo(it) as BaseWebFragmentBundle? }
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<BaseWebFragmentBundle>("BUNDLE_WEB_INFO")
        }
        // With no arguments or no stored bundle, nothing is loaded.
        baseWebInfo?.let {
            baseWebFragmentController.load(
                it.url,
                it.title
            )
        }
    }
}
