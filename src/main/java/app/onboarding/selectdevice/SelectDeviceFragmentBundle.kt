/*
 * Parcelable arguments read under "BUNDLE_SELECT_DEVICE": alert-choosing policy, creation flag and
 * indicator step.
 */
package app.onboarding.selectdevice

import android.os.Parcelable
import app.serial.Selection
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectDeviceFragmentBundle(
	val deviceSelectionThrough: PolicyType,
	val wasCreated: Boolean,
	val onboardingIndicatorBundle: Selection
) : Parcelable
