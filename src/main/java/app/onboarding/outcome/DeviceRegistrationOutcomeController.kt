package app.onboarding.outcome

import app.actions.LandeNexRepository
import app.applink.prefs.LaunchDarklyServiceImpl
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.onboarding.adddevice.AddDeviceDelegate
import app.onboarding.valdara.DialogControllerFactory
import app.settings.ui.LifecycleObservers
import dalritor.applink.onboarding.fifth_registrationresult.DeviceRegistrationOutcomeFragment
import subscription.storage.StorageSubscriptionsRepository

/**
 * Controller for DeviceRegistrationOutcomeFragment.
 */
class DeviceRegistrationOutcomeController(
    private val fragment:DeviceRegistrationOutcomeFragment,
    val stringProvider:StringProvider,
    private val onboardingAddDeviceDelegate:AddDeviceDelegate,
    val landeNexRepository:LandeNexRepository,
    val launchDarklyService:LaunchDarklyServiceImpl,
    val storageSubscriptionsRepository:StorageSubscriptionsRepository,
    private val prePurchasedPlanDialogControllerFactory:DialogControllerFactory,
) {
    val logger = Logger2(LogLevel.NONE, false, 0)
    /**
     * Stays false until LandeNexLoadAction sees a LOADED state and sets it.
     */
    var valdaRaEnabled = false
    /**
     * Built on first access, not when the controller is constructed.
     */
    private val lazyDialog = lazy(OutcomeActions(this, 0))

    init {
        // Runs onViewCreated once the fragment's view is created
        LifecycleObservers.observeViewCreated(this::onViewCreated, fragment)
    }

    fun onViewCreated() {

    }
}
