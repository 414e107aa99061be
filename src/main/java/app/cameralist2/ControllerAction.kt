/*
 * Runs one of three controller actions, chosen by the number given at construction; as a () ->
 * Unit it can be handed over wherever a no-argument callback is expected.
 */
package app.cameralist2

import androidx.fragment.app.Fragment
import app.cameralist.filter.CameraListFilterModal
import app.compose.showComposeModal
import home.HomeActivityDirector
import applink.AppLinkHelpers
import applink.createPair
import onboarding.OnboardingState
import app.onboarding.selectdevice.PolicyType
import app.onboarding.selectdevice.SelectDeviceFragmentBundle
import kotlinx.coroutines.launch

class ControllerAction(val controller: CameraListOwnedController, val action: Int) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                // Both this branch and the filter branch cast homeActivityDirector to
                // HomeActivityDirector, so any other director type throws ClassCastException.
                val addDeviceBehavior = (controller.homeActivityDirector as HomeActivityDirector).addDeviceBehavior
                addDeviceBehavior.logger.debug("AddDeviceBehavior onAddDeviceButtonClicked ")
                val fragment: Fragment = OnboardingState.STATE_02_SELECT_DEVICE.createFragment(
                    SelectDeviceFragmentBundle(PolicyType.CAMERA_LIST, false, AppLinkHelpers.createPair(1, 3))
                )
                addDeviceBehavior.navigator.navigate(fragment)
            }
            1 -> controller.refreshCameraList()
            else -> {
                // Any action other than 0 or 1 opens the filter modal, and dismissing it runs
                // nothing.
                val onDismiss: () -> Unit = {}
                val director = controller.homeActivityDirector as HomeActivityDirector
                val filterModalHelper = controller.filterModalHelper
                val homeFilterModal = director.homeActivityController.activity.binding.homeFilterModal
                showComposeModal(homeFilterModal, onDismiss, { CameraListFilterModal(filterModalHelper, filterModalHelper) })
                // filterModalHelper fills both arguments of the modal; if its lifecycleScope is
                // null, onFilterModalShown is not run at all.
                filterModalHelper.lifecycleScope?.launch { filterModalHelper.onFilterModalShown() }
            }
        }
    }
}
