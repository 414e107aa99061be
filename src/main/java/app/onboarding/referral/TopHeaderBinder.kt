package app.onboarding.referral

import android.view.View
import dalritor.applink.onboarding.databinding.OnboardingIncludeTopheaderBinding

// Binds the included top header layout of the onboarding screens
val onboardingTopHeaderBind: (View) -> OnboardingIncludeTopheaderBinding = OnboardingIncludeTopheaderBinding::bind
