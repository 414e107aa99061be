/*
 * Builds the account creation screen by inflating its layout through the generated binding in
 * onCreateView and keeping that binding in a field. The top header is bound through a delegate,
 * and onCreate injects the fragment before the base lifecycle call.
 */
package dalritor.applink.onboarding.first_createaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.logging.LogLevel
import app.logging.Logger2
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.FragmentViewBindings
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.databinding.Onboarding01CreateaccountFragmentBinding
import dalritor.applink.onboarding.databinding.OnboardingIncludeTopheaderBinding

/** A UI to create an account.  */
class CreateAccountFragment : Fragment(R.layout.onboarding_01_createaccount_fragment) {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {

        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)
    }

    /**
     * Assigned only in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: Onboarding01CreateaccountFragmentBinding
    val headerBinding: OnboardingIncludeTopheaderBinding by
    FragmentViewBindings.fragmentViewBinding(this) {
        OnboardingIncludeTopheaderBinding.bind(it.findViewById(R.id.onboarding_topheader_root))
    }

    val controller = Logger2(LogLevel.NONE, false, 0)

    /**
     * Overriding this replaces the default inflation of the constructor's layout id.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        controller.debug("CreateAccountFragment onCreateView CreateAccountFragmentController")

        // bind to the view
        binding = Onboarding01CreateaccountFragmentBinding.inflate(inflater, container,
            false)

        // The view is inflated with attachToParent false because the fragment manager adds the
        // returned root to the container itself.
        return binding.root
    }
}
