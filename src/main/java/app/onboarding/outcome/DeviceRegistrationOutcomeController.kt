package app.onboarding.outcome

import app.actions.LandeNexRepository
import app.applink.prefs.LaunchDarklyServiceImpl
import app.factory.ScreenFactory
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.LifecycleObservers
import app.settings.ui.setClickListener
import app.settings.ui.viewLifecycleScope
import dalritor.applink.onboarding.fifth_registrationresult.DeviceRegistrationOutcomeFragment
import kotlinx.coroutines.launch
import onboarding.PresenterView
import subscription.storage.StorageSubscriptionsRepository

/**
 * Controller for DeviceRegistrationOutcomeFragment.
 */
class DeviceRegistrationOutcomeController(
    @JvmField val fragment:DeviceRegistrationOutcomeFragment,
    @JvmField val stringProvider:StringProvider,
    @JvmField val addDeviceDelegate:PresenterView,
    @JvmField val landeNexRepository:LandeNexRepository,
    val launchDarklyService:LaunchDarklyServiceImpl,
    @JvmField val subscriptionsRepository:StorageSubscriptionsRepository,
    @JvmField val dialogControllerFactory:ScreenFactory,
) {
    @JvmField val logger = Logger2(LogLevel.NONE, false, 0)
    /**
     * Stays false until LandeNexLoadAction sees a LOADED state and sets it.
     */
    @JvmField var valdaRaEnabled = false
    /**
     * Built on first access, not when the controller is constructed.
     */
    @JvmField val lazyDialog = lazy(OutcomeActions(this, 0))

    init {
        // Runs onViewCreated once the fragment's view is created
        LifecycleObservers.addOnCreateObserver(this::onViewCreated, fragment)
    }

    /** The plans load while the screen shows; next handles the result, quick start opens the guide. */
    fun onViewCreated() {
        fragment.viewLifecycleScope().launch { LandeNexLoadAction(this@DeviceRegistrationOutcomeController)() }
        fragment.binding.onboardingDeviceregistrationoutcomeNext.setClickListener { OutcomeActions(this, 1).invoke() }
        fragment.binding.onboardingDeviceregistrationoutcomeQuickStart.setClickListener { OutcomeActions(this, 2).invoke() }
    }
}
