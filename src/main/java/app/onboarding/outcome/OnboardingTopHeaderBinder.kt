package app.onboarding.outcome

import android.view.View
import dalritor.applink.onboarding.databinding.OnboardingIncludeTopheaderBinding

/**
 * Binding function for the onboarding top header include: OnboardingIncludeTopheaderBinding.
 */
object OnboardingTopHeaderBinder : Function1<View, OnboardingIncludeTopheaderBinding> {
    /**
     * Does the same as TopHeaderBinder. Either one can bind the header include.
     */
    override operator fun invoke(view: View): OnboardingIncludeTopheaderBinding =
        OnboardingIncludeTopheaderBinding.bind(view)
}
