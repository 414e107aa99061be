/*
 * Sets up the camera list screen once its view is created. The constructor registers a create
 * observer, and that callback builds the pager adapter and binds it to the tabs. It then starts
 * two coroutines in the fragment's lifecycle scope. One passes each soft kill switch state to the
 * update banner helper, and the other runs UpdateBannerCollector over the account state.
 */
package app.cameralist.controller

import app.account.AccountRepository
import app.banner2.UpdateVersionBannerHelper
import app.banner2.UpdateVersionBannerRepository
import app.cameralist.adapter.CameraListPagerAdapter
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.LifecycleObservers
import com.google.android.material.tabs.TabLayoutMediator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import dalritor.applink.R
import dalritor.applink.cameralist.CameraListFragment

class CameraListController(
    val updateVersionBannerRepository: UpdateVersionBannerRepository,
    val freeInsidersClubTrialHelper: FreeInsidersClubTrialHelper,
    val updateVersionBannerHelper: UpdateVersionBannerHelper,
    val fragment: CameraListFragment,
    val stringProvider: StringProvider,
    val accountRepository: AccountRepository,
    val cameraListNavigationDelegate: CameraListNavigationDelegate
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    /** The fragment and the free-trial helper under the names that the account-state collector reads. */
    val cameraListFragment get() = fragment
    val freeTrialBannerHelper get() = freeInsidersClubTrialHelper
    /**
     * Assigned only in onViewCreated; as a lateinit property, reading it before that callback has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var state: CameraListPagerAdapter

    init {
        logger.debug("CameraListFragmentController init")
        // All setup waits for the create callback registered here, so construction itself never
        // reads fragment.binding.
        LifecycleObservers.addOnCreateObserver(::onViewCreated, fragment)
    }

    /** The owned and shared tabs, each a page of the pager. */
    private fun onViewCreated() {
        logger.debug("CameraListFragmentController onViewCreated")
        state = CameraListPagerAdapter(fragment)
        with(fragment.binding) {
            cameralistViewpager.adapter = state
            // Position 0 gets the my-cameras title and every other position the shared-cameras
            // title; attach() keeps the selected tab and the pager page in step.
            TabLayoutMediator(cameralistTablayout, cameralistViewpager) { tab, position ->
                tab.text = stringProvider.getString(
                    if (position == 0) R.string.cameralist_tab_my_cameras else R.string.shared_cameras
                )
            }.attach()
        }
        // The update banner follows the soft kill switch, and the free-trial banner the account.
        fragment.lifecycleScope.launch {
            updateVersionBannerRepository.softKillSwitchState.collect {
                // The lifecycle scope goes to the helper along with the banner root view, so any
                // work it launches is cancelled with the fragment.
                updateVersionBannerHelper.displayBanner(fragment.lifecycleScope, fragment.binding.updateVersionBannerRoot, it)
            }
        }
        // Each collector gets its own launch because collect suspends while its flow emits, so a
        // second collect in the same coroutine would not start.
        fragment.lifecycleScope.launch { UpdateBannerCollector(this@CameraListController, cameraListNavigationDelegate).collect() }
    }
}
