package app.onboarding.referral

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow

// Follows the connectivity state while the referral screen is shown
internal fun DeviceActivationReferralController.collectConnectivityState(): suspend CoroutineScope.() -> Unit = {
  connectivityState.connectivityState.asStateFlow().collect { connState ->
    noConnectivityBannerHelper.updateBannerState(connState.currentState)
  }
}
