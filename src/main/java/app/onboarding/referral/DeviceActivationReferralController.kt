package app.onboarding.referral

import androidx.lifecycle.lifecycleScope
import app.applink.prefs.LaunchDarklyServiceImpl
import app.base.BaseActivity
import app.camera.banner.NoConnectionBanner
import app.camera.banner.TooltipHelper
import app.device.repository.DeviceRepository
import app.locale.StringProvider
import onboarding.PresenterView
import app.settings.ui.LifecycleObservers
import app.state.ViewState
import app.state.ViewStateType
import connectivity.ConnectivityState
import kotlinx.coroutines.launch
import dalritor.applink.onboarding.fourth_refer.DeviceActivationReferralFragment

class DeviceActivationReferralController(
  val activity: BaseActivity,
  val fragment: DeviceActivationReferralFragment,
  val stringProvider: StringProvider,
  val baseTooltipHelper: TooltipHelper,
  val deviceActivationReferralSubmitHelper: DeviceActivationReferralSubmitHelper,
  val onboardingAddDeviceDelegate: PresenterView,
  val connectivityState: ConnectivityState,
  val noConnectivityBannerHelper: NoConnectionBanner,
  val deviceRepository: DeviceRepository,
  launchDarklyService: LaunchDarklyServiceImpl
) {

  val viewState = ViewState(ViewStateType.NONE, false, 0)
  /**
   * Lazy because the binding only exists once the fragment view has been created.
   */
  val loadingStateLazy = lazy { fragment.binding.loadingStateLayout }
  val logger = lazy { activity.logger }

  /**
   * Stays empty until loadReferrals completes, and stays empty when the load fails.
   */
  var referralItems: List<Any> = emptyList()

  init {
    // Setup touches fragment.binding, so it waits for the create callback instead of running in
    // the constructor.
    LifecycleObservers.addOnCreateObserver(fragment = fragment, observer = ::onViewCreated)
  }

  private fun onViewCreated() {
    fragment.binding.onboardingDeviceregistrationreferralEmail.onFocusChangeListener =
      EmailFocusListener(fragment.binding, this)
    // Both coroutines run in the view lifecycle scope, so they are cancelled when the view is
    // destroyed.
    fragment.viewLifecycleOwner.lifecycleScope.launch(block = collectConnectivityState())
    fragment.viewLifecycleOwner.lifecycleScope.launch(block = loadReferrals())
  }
}
