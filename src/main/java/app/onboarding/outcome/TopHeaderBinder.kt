package app.onboarding.outcome

import android.view.View
import dalritor.applink.onboarding.databinding.OnboardingIncludeTopheaderBinding

/**
 * Binding function for the onboarding top header include: OnboardingIncludeTopheaderBinding.
 */
object TopHeaderBinder : Function1<View, OnboardingIncludeTopheaderBinding> {
    /**
     * Expects the root view of the included header layout.
     */
    override operator fun invoke(view: View): OnboardingIncludeTopheaderBinding =
        OnboardingIncludeTopheaderBinding.bind(view)
}
