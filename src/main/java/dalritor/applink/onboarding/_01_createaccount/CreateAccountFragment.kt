/*
 * Onboarding screen for creating an account. The Fragment constructor supplies its layout, and it
 * exposes view bindings for the screen and for the shared top header. It runs dependency injection
 * in onCreate.
 */
package dalritor.applink.onboarding._01_createaccount

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalritor.dalritorApp.R
import injection.FragmentInjector
import dalritor.applink.onboarding.databinding.Onboarding01CreateaccountFragmentBinding
import dalritor.applink.onboarding.databinding.OnboardingIncludeTopheaderBinding
import util.ViewBindingDelegates

class CreateAccountFragment : Fragment(R.layout.onboarding_01_createaccount_fragment) {

    companion object

    val binding by ViewBindingDelegates.viewBinding(this, Onboarding01CreateaccountFragmentBinding::bind)
    val headerBinding by ViewBindingDelegates.headerViewBinding(this, OnboardingIncludeTopheaderBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so injected members are already set while the
        // base Fragment restores its state.
        FragmentInjector.inject(this)
        super.onCreate(savedInstanceState)
    }
}
