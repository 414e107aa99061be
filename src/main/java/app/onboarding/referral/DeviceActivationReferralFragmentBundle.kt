/*
 * Parcelable data holder, via Parcelize, for a device ID, an activation code, an optional detected
 * model ID and a selection.
 */
package app.onboarding.referral

import android.os.Parcelable
import app.device.model.DeviceId
import app.serial.Selection
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceActivationReferralFragmentBundle(
  val deviceId: DeviceId,
  val activationCode: String,
  val modelNameDetected: DeviceId?,
  val onboardingIndicatorBundle: Selection
) : Parcelable
