/*
 * Backs the JT migration error screen with no logic of its own. onCreate injects the fragment
 * before the base lifecycle call, and two delegated bindings expose the whole layout and the
 * included top header.
 */
package dalritor.applink.onboarding.fifth_registrationresult

import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.FragmentViewBindings
import app.snackbar.ScreenProvider
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.databinding.Onboarding05JtmigrationFragmentBinding
import dalritor.applink.onboarding.databinding.OnboardingIncludeTopheaderBinding

/**
 * The fifth onboarding screen, shown when the JT migration ended in error.
 */
class JtMigrationInErrorAndApocalypseReachedFragment : Fragment(
    R.layout.onboarding_05_jtmigration_fragment
), ScreenProvider {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {

        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)
    }

    val binding: Onboarding05JtmigrationFragmentBinding by
    FragmentViewBindings.fragmentViewBinding(this, Onboarding05JtmigrationFragmentBinding::bind)

    val headerBinding: OnboardingIncludeTopheaderBinding by
    FragmentViewBindings.fragmentViewBinding(this) {
        // The layout must contain a view with id onboarding_topheader_root for this header binding
        // to find it.
        OnboardingIncludeTopheaderBinding.bind(it.findViewById(R.id.onboarding_topheader_root))
    }
}
