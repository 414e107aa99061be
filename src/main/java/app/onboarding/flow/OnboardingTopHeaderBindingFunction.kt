/*
 * Holds the top header binding's bind method as a View-to-binding function value.
 */
package app.onboarding.flow

import android.view.View
import dalritor.applink.onboarding.databinding.OnboardingIncludeTopheaderBinding

object OnboardingTopHeaderBindingFunction {

    val BINDER: (View) -> OnboardingIncludeTopheaderBinding =
        OnboardingIncludeTopheaderBinding::bind

}
