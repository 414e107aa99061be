package app.onboarding.referral

import kotlinx.coroutines.CoroutineScope
import dalritor.applink.base.network.data.ApiCallResult

// Loads the current devices, falling back to an empty list on any failure
internal fun DeviceActivationReferralController.loadReferrals(): suspend CoroutineScope.() -> Unit = {
  referralItems = when (val result = deviceRepository.getCurrentDevices(false)) {
    is ApiCallResult.ApiCallSuccess -> result.value
    else -> emptyList()
  }
}
