/*
 * Exposes a reference to the generated bind function of the top header include, so it can be
 * passed wherever a view-to-binding function is expected.
 */
package app.onboarding.createaccount

import dalritor.applink.onboarding.databinding.OnboardingIncludeTopheaderBinding

//------------------------------------------------------------------------------

internal
object TopHeaderBindingFunction
{
//------------------------------------------------------------------------------

    internal
    val BINDING_FUNCTION = OnboardingIncludeTopheaderBinding::bind

//------------------------------------------------------------------------------

}

//------------------------------------------------------------------------------
