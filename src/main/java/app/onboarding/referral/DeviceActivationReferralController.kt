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
import app.device.model.DeviceModel
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.setClickListener
import connectivity.ConnectivityState
import kotlinx.coroutines.launch
import dalritor.applink.onboarding.fourth_refer.DeviceActivationReferralFragment

class DeviceActivationReferralController(
  val activity: BaseActivity,
  val fragment: DeviceActivationReferralFragment,
  val stringProvider: StringProvider,
  val baseTooltipHelper: TooltipHelper,
  val deviceActivationReferralSubmitHelper: DeviceActivationReferralController2,
  val onboardingAddDeviceDelegate: PresenterView,
  val connectivityState: ConnectivityState,
  val noConnectivityBannerHelper: NoConnectionBanner,
  val deviceRepository: DeviceRepository,
  launchDarklyService: LaunchDarklyServiceImpl
) {

  val viewState = Logger2(LogLevel.NONE, false, 0)
  /**
   * Lazy because the binding only exists once the fragment view has been created. This screen's
   * layout has no loading-state view of its own; its root stands for it.
   */
  val loadingStateLazy = lazy { fragment.binding.onboardingDeviceregistrationreferralRoot }
  val logger = lazy { activity.logger }

  /**
   * Stays empty until loadReferrals completes, and stays empty when the load fails.
   */
  var referralItems: List<DeviceModel> = emptyList()

  init {
    // Setup touches fragment.binding, so it waits for the create callback instead of running in
    // the constructor.
    LifecycleObservers.addOnCreateObserver(::onViewCreated, fragment)
  }

  private fun onViewCreated() {
    fragment.binding.onboardingDeviceregistrationreferralEmail.onFocusChangeListener =
      EmailFocusListener(fragment.binding, this)
    // Both coroutines run in the view lifecycle scope, so they are cancelled when the view is
    // destroyed.
    fragment.viewLifecycleOwner.lifecycleScope.launch(block = collectConnectivityState())
    fragment.viewLifecycleOwner.lifecycleScope.launch(block = loadReferrals())
    // Submitting checks the referral e-mail and the promo code, then registers the camera. The
    // checks suspend on the network; the registration that follows touches the form, so this runs
    // on the main thread.
    fragment.binding.onboardingDeviceregistrationreferralSubmit.setClickListener {
      fragment.viewLifecycleOwner.lifecycleScope.launch(block = deviceActivationReferralSubmitHelper.executeDeviceActivationCoroutine())
    }
  }
}
