/*
 * Routes the home screen's navigation requests to its fragment stacks and runs the back-press
 * chain through them. The activity and every collaborator come in through the constructor, and
 * many navigator interfaces are implemented so this one object can be handed to each screen. Two
 * IO coroutines start as soon as the object is built. onHomeActivityCreated must then be called to
 * wire the bottom navigation and show the first root stack. Many overrides just forward to the
 * back chain (through onResume or isReady), to showPlansScreen, to refreshDisplaySettings or to a
 * level 2 fragment. Gallery entry points share state with the gallery screens through the filters
 * written to preferenceService.
 */
package home

import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.account.AccountRepository
import app.api.provider.ApiClientFactory
import app.fragments.observers.Gate
import app.home.choreographer.ChoreographerHolder
import app.home.choreographer.FragmentRouter
import app.home.choreographer.HomeFragmentCoordinator
import app.home.choreographer.Level0FragmentHolder
import app.home.choreographer.Level0FragmentHolderAlt
import app.home.choreographer.Level2FragmentState
import app.home.choreographer.Level2FragmentStateAlt
import app.cameralist.controller.CameraListNavigationDelegate
import app.camerasettings.data.CameraSettingsNavigationDelegate
import app.choreo.Level2FragmentChoreographer
import app.choreo.RootFragmentChoreographer
import app.exitreason.ApplicationNavigationDirector
import androidx.fragment.app.Fragment
import app.camera.CameraModel
import app.camera.tasks.AwaitResultJob
import app.camera.tasks.HeaderFlowCollector
import app.camera.tasks.MarketingFlowCollector
import app.camera.tasks.NewMessageFlagResetJob
import gallery.GalleryNavigationDelegate
import gallery.GalleryScreen
import gallery.GalleryTab
import toolbar.ToolbarManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.camera.banner.LoadingOverlayHelper
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.navigation.BaseWebFragmentBundle
import app.navigation.NavigationCallback
import app.navigation.NavigationListener
import di.providers.NotificationRepository
import onboarding.OnboardingState
import onboarding.PresenterView
import app.permission.camera.PermissionController
import app.permission.camera.SavedBundle
import app.applink.prefs.PreferenceService
import app.profile.base.NavigationDelegate
import app.referral.ui.ReferralNavigator
import app.camera.settings.CameraSettingsFormViewModel
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.gallery.GalleryFragment
import dalritor.applink.profile.plansandsubscriptions.PlansAndSubscriptionFragment
import app.camera.tasks.HomeActivityController
import app.onboarding.flow.DeviceIdentificationSavedState
import dalritor.applink.streaming.StreamingPlayerFragment
import dalritor.applink.referral.ReferralConfirmationFragment
import dalritor.applink.zalmevex.manageGuestScreen.ZalmeVexManageFragment
import app.locale.StringProvider
import app.supportnavigation.SupportNavigationDelegate
import app.ui2.ContextUtils.getResourceName
import app.navigation.AppNavigator
import app.navigation.ProfileNavigator
import app.navigation.ZalmeVexNavigationDelegate
import app.navigation.ZalsaTixNavigationDelegate

/**
 * Holds no navigation state of its own. Every request is forwarded to a choreographer, a behavior
 * holder, the controller or preferenceService, so what is on screen is always decided by those
 * collaborators.
 */
class HomeActivityDirector(
    val homeActivity: HomeActivity,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val level0FragmentChoreographer: RootFragmentChoreographer,
    val level2FragmentChoreographer: Level2FragmentChoreographer,
    val homeHeaderToolbarDelegate: ToolbarManager,
    val preferenceService: PreferenceService,
    val profileBehavior: FragmentRouter,
    val addDeviceBehavior: Level2FragmentState,
    val supportBehavior: ChoreographerHolder,
    val messageCenterBehavior: Level2FragmentStateAlt,
    val applicationNavigationDirector: ApplicationNavigationDirector,
    val okHttpProvider: ApiClientFactory,
    val accountRepository: AccountRepository,
    val mapsBehavior: HomeFragmentCoordinator,
    val stringProvider: StringProvider,
    val photoViewerBehavior: Level0FragmentHolderAlt,
    val cameraListBehavior: Level0FragmentHolder,
    val homeActivityController: HomeActivityController,
    val externalBrowserNavigationDelegate: NavigationCallback,
    val notificationRepository: NotificationRepository
) : CameraListNavigationDelegate, GalleryNavigationDelegate, NavigationDelegate, NavigationListener, PresenterView,
    CameraSettingsNavigationDelegate, ReferralNavigator,
    PermissionController, SupportNavigationDelegate, AppNavigator,
    ProfileNavigator, ZalmeVexNavigationDelegate, ZalsaTixNavigationDelegate, Navigator,
    navigation.MessageCenterNavigationDelegate  {
    val logger = Logger2(LogLevel.NONE, false, 0)
    val categoryLogger = Logger2(LogLevel.LIFECYCLE, false, 0)

    /**
     * The screens that read the activity and its strings through the director.
     */
    val activity: HomeActivity get() = homeActivity
    val strings: StringProvider get() = stringProvider

    /** The profile screens' router, and the director that logs out, under the names the dialogs use. */
    val navigator: FragmentRouter get() = profileBehavior
    val sessionManager: ApplicationNavigationDirector get() = applicationNavigationDirector
    val browserLauncher: NavigationCallback get() = externalBrowserNavigationDelegate

    /**
     * The launches happen at construction, independent of onHomeActivityCreated. Each coroutine
     * gets the director itself, so its job can call back into the director's methods.
     */
    init {
        // Both collectors run on the IO dispatcher and stop when the activity's lifecycle scope is
        // cancelled: the account's pending state, and the new-message flag.
        homeActivity.lifecycleScope.launch(Dispatchers.IO) {
            // The collector is invoked as a function, and the coroutine stays alive until that
            // call returns or the scope is cancelled.
            MarketingFlowCollector(this@HomeActivityDirector)()
        }
        homeActivity.lifecycleScope.launch(Dispatchers.IO) {
            NewMessageFlagResetJob(this@HomeActivityDirector).run()
        }
    }
    /**
     * Asks each handler in a fixed order and stops at the first that reports true: profile, add
     * device, maps, level 2, toolbar, a Gate fragment, then the level 0 child stack. A false
     * result means no link in the chain consumed the press.
     */
    fun onBackPressed(): Boolean {
        logger.debug("HomeActivityDirector onBackPressed START")
        var handled: Boolean
        // Profile screens
        handled = profileBehavior.onBackPressed()
        logger.debug("HomeActivityDirector   onBackPressed profileBehavior result:$handled")
        // Onboarding or added camera
        if (!handled) {
            handled = addDeviceBehavior.onBackPressed()
            logger.debug("HomeActivityDirector   onBackPressed addDeviceBehavior result:$handled")
        }

        // Handle it if we are coming from Maps
        if (!handled) {
            handled = mapsBehavior.onBackPressed()
            logger.debug("HomeActivityDirector   onBackPressed mapsBehavior result:$handled")
        }

        // Level 2 screens
        if (!handled) {
            handled = level2FragmentChoreographer.onBackPressed()
            logger.debug("HomeActivityDirector   onBackPressed level2FragmentChoreographer result:$handled")
        }
        if (!handled) {
            handled = homeHeaderToolbarDelegate.onBackPressed()
            logger.debug("HomeActivityDirector   onBackPressed homeHeaderToolbarDelegate result:$handled")
        }

        // Fragments that handle the back press themselves
        if (!handled) {
            // When no current fragment exists, only an error is logged and handled stays false, so
            // the chain still falls through to the stack pop below. Note that the fragment tested
            // is topFragment, not currentFragment.
            if (level0FragmentChoreographer.currentFragment() != null) {
                val fragment = level0FragmentChoreographer.topFragment()
                // A Gate fragment consumes the press only while isEnabled() is true. A disabled
                // gate, or any fragment that is not a Gate, lets the press fall through.
                handled = if (fragment is Gate) {
                    ((fragment as Gate).isEnabled())
                } else {
                    false
                }
                logger.debug("HomeActivityDirector   onBackPressed OnBackPressedFragment fragment:$fragment result:$handled")
            } else {
                logger.error("HomeActivityDirector   onBackPressed OnBackPressedFragment current fragment not found")
            }
        }


        if (!handled) {
            // Pop the level 0 child back stack
            val stackFragment = level0FragmentChoreographer.rootStackFragment()
            // The root entry is never popped. With 3 entries one is popped, leaving 2, and true is
            // returned. With 1 entry nothing happens and false is returned.
            handled = if (stackFragment.childFragmentManager.backStackEntryCount > 1) {
                stackFragment.childFragmentManager.popBackStack()
                true
            } else {
                false
            }
            logger.debug("HomeActivityDirector   onBackPressed level0FragmentChoreographer result:$handled")
        }

        // close the blocking loading overlay
        if (baseLoadingOverlayHelper.isLoadingVisible()) {
            logger.debug(
                    "HomeActivityDirector baseLoadingOverlayHelper is visible. Hiding it"
            )
            baseLoadingOverlayHelper.hideLoading()
        }
        logger.debug("HomeActivityDirector onBackPressed END result:$handled")
        return handled
    }

    /**
     * Runs the whole back chain and returns its result. Under this name the press can be reported
     * to a caller that needs the boolean.
     */
    override fun isReady(): Boolean {
        logger.debug("HomeActivityDirector goBack")
        return onBackPressed()
    }
    /**
     * Performs one back press and discards the result. returnHome, finishForm, navigateUp, close
     * and the referral and guest back buttons all come through here, so each means one step back.
     */
    override fun onResume() {
        logger.debug("HomeActivityDirector goBackToPreviousScreen")
        onBackPressed()
    }
    /**
     * Opens the soldaVik screen in the profile router with no bundle.
     */
    override fun onStop() {
        logger.debug("HomeActivityDirector showProfileSoldaVikFragment ")
        profileBehavior.showFragment(R.id.soldaVikFragment, null)
    }
    /**
     * Goes through isReady, so this too is one back press whose result is dropped.
     */
    override fun onDetach() {
        isReady()
    }

    /**
     * Hides the level 2 toolbar, then makes the camera list the selected root, with no camera id.
     */
    override fun onDestroy() {
        logger.debug("HomeActivityDirector showDevicesListFragment ")
        level2FragmentChoreographer.hideToolbar()
        level0FragmentChoreographer.selectRootMenu(R.id.live_list, null)
    }

    /**
     * Wires the bottom navigation to the five root stacks, shows the camera list the first time
     * (after a restore the fragment manager brings the stacks back itself), and follows the
     * refresh-token state for as long as the activity lives.
     */
    fun onHomeActivityCreated(savedInstanceState: Bundle?) {
        logger.debug("HomeActivityDirector onHomeActivityCreated restored:${savedInstanceState != null}")
        // Every item, whatever its id, goes through onMenuSelected. Returning true lets the bottom
        // navigation view show the tapped item as selected.
        homeActivity.binding.screenBottomnavigation.setOnItemSelectedListener { item ->
            onMenuSelected(item.itemId, null)
            true
        }
        // Only on a fresh start. The camera id comes from the intent extra and is null when the
        // extra is absent, and in that case the list opens with no camera chosen.
        if (savedInstanceState == null) {
            level0FragmentChoreographer.setRootFragment(
                R.id.live_list,
                homeActivity.intent.getStringExtra("INTENT_EXTRA_CAMERA_ID")
            )
        }
        // Unlike the init collectors, this launch uses the lifecycle scope's default main
        // dispatcher, so the header collector's callbacks can touch views.
        homeActivity.lifecycleScope.launch {
            HeaderFlowCollector(this@HomeActivityDirector)()
        }
    }

    /**
     * A failed token refresh ends the session: the user is sent through the logout screen.
     */
    fun isVerificationFailure(failed: Boolean) {
        logger.debug("HomeActivityDirector isVerificationFailure:$failed")
        // A false value is only logged. The session stays as it is.
        if (failed) {
            applicationNavigationDirector.goToLogoutActivity(homeActivity)
        }
    }

    /**
     * A group screen asked to see its group on the map: the maps stack is shown.
     */
    fun scrollMapToCamera(groupId: String) {
        logger.debug("HomeActivityDirector scrollMapToCamera groupId:$groupId")
        // groupId is only logged: the maps root is selected and no camera or group is passed on.
        onMenuSelected(R.id.maps, null)
    }

    /**
     * A screen asked for the plans: they open on the level 2 stack.
     */
    fun showPlansScreen() {
        logger.debug("HomeActivityDirector showPlansScreen")
        // A new fragment instance is built on each call, so repeated calls each push a fresh plans
        // screen.
        level2FragmentChoreographer.setFragment(PlansAndSubscriptionFragment())
    }

    /**
     * The resource name is looked up only for the log line. The id and bundle go to the profile
     * router unchanged.
     */
    fun showProfileScreen(id: Int, fragmentBundle: Parcelable?) {
        logger.debug(
            "HomeActivityDirector showProfileScreen id:" +
                    homeActivity.getResourceName(id) +
                    " fragmentBundle:" + fragmentBundle)
        profileBehavior.showFragment(id, fragmentBundle)
    }


    override fun showOwnedCameraGallery(cameraId: CameraId) {
        // For a camera with value "A1", the CAMERAS universal filter becomes {"A1"} and replaces
        // any earlier camera selection.
        val cameraIds = setOf(cameraId.value)
        preferenceService.setUniversalFilter("CAMERAS", cameraIds)
        // The filter is written before the tab is shown: the gallery's first loads, which start as
        // its screens are created below, read it.
        level0FragmentChoreographer.onMenuSelected(R.id.gallery, null)
        // A stack shown for the first time gets its root fragment by a transaction still pending here.
        level0FragmentChoreographer.rootStackFragment().childFragmentManager.executePendingTransactions()
        (level0FragmentChoreographer.currentFragment() as GalleryFragment)
            .selectTab(GalleryTab.OWNED)
    }
    /**
     * Here the tab is selected before the camera and owner filters are written. A null userId
     * leaves the stored owner filter as it was.
     */
    override fun showZalmeVexGallery(cameraId: CameraId, userId: String?) {
        level0FragmentChoreographer.onMenuSelected(R.id.gallery, null)
        // A stack shown for the first time gets its root fragment by a transaction still pending here.
        level0FragmentChoreographer.rootStackFragment().childFragmentManager.executePendingTransactions()
        (level0FragmentChoreographer.currentFragment() as GalleryFragment)
            .selectTab(GalleryTab.SHARED)
        preferenceService.setCameras(setOf(cameraId.value))
        if (userId != null) {
            preferenceService.setOwnerFilter(userId)
        }
    }
    /**
     * isFlexCam may be null and is passed through as is. The camera settings menu opens with back
     * press supported.
     */
    fun goFromCameraListToCameraSettings2(cameraId: CameraId, isFlexCam: Boolean?) {
        logger.debug(
                "HomeActivityDirector goFromCameraListToCameraSettings() cameraId = $cameraId isFlexCamera = $isFlexCam"
        )
        level0FragmentChoreographer.openCameraMenu(
        R.id.camera_settings_menu,
        cameraId,
        true,
        isFlexCamera = isFlexCam)
    }
    fun goFromZalsaTixToCameraSettings(cameraId: CameraId) {
        logger.debug("HomeActivityDirector goFromZalsaTixToCameraSettings() cameraId = $cameraId")
        // The GPS setting's text goes in as the fourth argument, where the camera-list path passes
        // isFlexCamera by name instead.
        val gpsSettingId: String = CameraSettingsFormViewModel.GPS_SETTING_ID.text
        level0FragmentChoreographer.openCameraMenu(
            R.id.camera_settings_menu,
            cameraId = cameraId, true, gpsSettingId)
    }
    override fun request(fragmentBundle: SavedBundle?) {
        logger.debug("HomeActivityDirector onPermissionApproved cameraPermissionFragmentBundle:$fragmentBundle")
        // A null fragmentBundle, or one whose bundle is not a DeviceIdentificationSavedState, makes this
        // cast throw, so callers must always supply the scan bundle.
        restoreState(OnboardingState.STATE_03_SCAN, fragmentBundle?.bundle as DeviceIdentificationSavedState)
    }
    /**
     * Any parcelable opens the other_menu destination of the profile router, with the parcelable
     * as its bundle. showFullscreenPage also ends up here.
     */
    override fun restoreState(fragmentBundle: Parcelable) {
        logger.debug("HomeActivityDirector showWebView")

        profileBehavior.showFragment(R.id.other_menu, fragmentBundle)
    }

    /**
     * Told apart from the one-argument overload only by its parameters. The onboarding state and
     * its optional saved data go straight to the add device flow.
     */
    override fun restoreState(state: OnboardingState, parcelable: Parcelable?) {
        logger.debug("HomeActivityDirector goTo state:$state parcelable:$parcelable")
        addDeviceBehavior.goTo(state, parcelable)
    }
    /**
     * The add device flow returns to the home cameras screen, with the camera id passed along even
     * when it is null.
     */
    override fun showError(cameraId: String?) {
        logger.debug("HomeActivityDirector goToHomeActivityCamerasScreen ")
        addDeviceBehavior.goToHomeActivityCamerasScreen(cameraId)
    }

    /**
     * Every bottom navigation tap and several other screens come here. url is passed to the level
     * 0 choreographer alongside the menu id.
     */
    fun onMenuSelected(menuId: Int, url: String?) {
        logger.debug(
            "HomeActivityDirector onMenuSelected:" +
                    homeActivity.getResourceName(menuId)
        )
        level0FragmentChoreographer.onMenuSelected(menuId, url)
        // The menu switch happens synchronously, but the new-message check runs in a separate IO coroutine
        // that is not awaited, so this returns before it finishes.
        homeActivity.lifecycleScope.launch(Dispatchers.IO) {
            AwaitResultJob(this@HomeActivityDirector).run()
        }
    }


    /** The plan (transmission plan) screen of a camera, on the stack now shown. */
    fun showDraneNexForSelectedCamera(cameraId: CameraId) =
        navigateToCameraSettings(R.id.transmission_plan_menu, cameraId, true)

    /**
     * All camera menu openings with three arguments meet here. overlay is the menu id that
     * openCameraMenu opens for the camera.
     */
    fun navigateToCameraSettings(
        overlay: Int,
        cameraId: CameraId,
        backPressSupported: Boolean
    ) {
        level0FragmentChoreographer.openCameraMenu(overlay, cameraId, backPressSupported)
    }

    /**
     * The destination id becomes the overlay, and args carries the camera id.
     */
    override fun navigate(destinationId: Int, args: Any?, backPressSupported: Boolean) =
        navigateToCameraSettings(destinationId, args as CameraId, backPressSupported)

    override fun goBack() {
        onBackPressed()
    }
    /**
     * The resource name of R.id.support is used only in the log. The bundle, null or not, goes to
     * the support holder.
     */
    override fun showSupportScreen(fragmentBundle: BaseWebFragmentBundle?) {
        logger.debug(
            "HomeActivityDirector showSupportScreen id:" +
                    homeActivity.getResourceName(R.id.support) +
                    " fragmentBundle:" + fragmentBundle
        )

        supportBehavior.showSupportScreen(fragmentBundle)
    }
    /**
     * For a camera with value "C7", the player gets a Bundle with "arg_camera_id" set to "C7" and
     * is pushed on the level 2 stack.
     */
    fun goToStreamingPlayer(cameraId: CameraId) {
        logger.debug("HomeActivityDirector goToStreamingPlayer cameraId:$cameraId")

        val fragment = StreamingPlayerFragment()
        val args = Bundle()
        args.putString("arg_camera_id", cameraId.value)
        fragment.arguments = args
        level2FragmentChoreographer.setFragment(fragment)

    }

    /**
     * The photo viewer is opened by the maps coordinator, not by the photo viewer holder passed in
     * the constructor.
     */
    fun showPhotoViewer(cameraId: CameraId?) {
        mapsBehavior.showPhotoViewer(cameraId)
    }

    /**
     * Status-to-settings navigation is handled by the camera list holder. Long clicks on a camera
     * also end up here.
     */
    override fun fromCameraStatusToCameraSettings(cameraId: CameraId) {
        cameraListBehavior.fromCameraStatusToCameraSettings(cameraId)
    }

    fun startHomeSync() {
        homeActivityController.startHomeSync()
    }
    
    /**
     * The free trial popup is made visible, with the helper's shouldShowFreeTrial result as its
     * second argument. Several popup and trial entry points share this path.
     */
    override fun refreshDisplaySettings() {
        homeActivityController.let { controller -> controller.freeTrialPopupViewModel.updateVisibility(true, controller.freeTrialHelper.shouldShowFreeTrial()) }
    }
    /** The filter modal and the way back, under the names the gallery tabs and message center call. */
    fun showFilter(modalViewModel: GalleryScreen, onDismiss: () -> Any?) = showHomeFilterModal(modalViewModel) { onDismiss() }
    /**
     * Another name for one back press.
     */
    fun returnHome() = onResume()

    /**
     * The controller shows the modal for the given gallery screen and calls onDismiss when it
     * closes.
     */
    fun showHomeFilterModal(modalViewModel: GalleryScreen, onDismiss: () -> Unit) {
        homeActivityController.showHomeFilterModal(modalViewModel, onDismiss)
    }

    /**
     * A refresh request restarts the home sync through the controller.
     */
    override fun refresh() {
        startHomeSync()
    }

    override fun showCameraListFilterModal(fragment: Fragment) {
        homeActivityController.showCameraListFilterModal(fragment)
    }

    /**
     * Opens the notification schedule menu for the camera, with back press supported.
     */
    override fun gotoAlerts(cameraId: CameraId) {
        navigateToCameraSettings(R.id.notification_schedule, cameraId, true)
    }

    /**
     * The camera id is only logged. The guest management fragment is opened by its class name,
     * with the arguments left at the interface default.
     */
    override fun gotoCameraSharing(cameraId: CameraId) {
        logger.debug("HomeActivityDirector gotoCameraSharing cameraId:$cameraId")
        navigateToFragment(ZalmeVexManageFragment::class.java.name)
    }

    /**
     * Shared cameras open the status menu with back press unsupported, owned ones with it
     * supported.
     */
    override fun cameraListItemStatusClicked(cameraModel: CameraModel, isShared: Boolean) {
        navigateToCameraSettings(R.id.camera_status_menu, cameraModel.id, !isShared)
    }

    /**
     * A shared camera opens the SHARED tab with no owner filter. An owned one opens the OWNED tab
     * with its camera filter.
     */
    override fun cameraListItemGalleryClicked(cameraModel: CameraModel, isShared: Boolean) {
        if (isShared) showZalmeVexGallery(cameraModel.id, null) else showOwnedCameraGallery(cameraModel.id)
    }

    /**
     * isShared is not consulted: plans always open with back press supported.
     */
    override fun cameraListItemPlansClicked(cameraModel: CameraModel, isShared: Boolean) {
        navigateToCameraSettings(R.id.transmission_plan_menu, cameraModel.id, true)
    }

    /**
     * The camera model's flex flag decides the isFlexCamera value passed on.
     */
    override fun cameraListItemSettingsClicked(cameraModel: CameraModel, isShared: Boolean) {
        goFromCameraListToCameraSettings2(cameraModel.id, cameraModel.isFlexModelCamera)
    }

    /**
     * Opens the named fragment class on the level 2 stack; a Bundle passed along becomes its
     * arguments.
     */
    override fun navigateToFragment(fragmentClassName: String, arguments: Any?) {
        logger.debug("HomeActivityDirector navigateToFragment $fragmentClassName")
        // The activity's fragment factory builds the fragment from its class name with the
        // activity's class loader.
        val fragment = homeActivity.supportFragmentManager.fragmentFactory
            .instantiate(homeActivity.classLoader, fragmentClassName)
        // Only a Bundle becomes the fragment's arguments. Any other value, or null, leaves the
        // fragment without arguments.
        if (arguments is Bundle) {
            fragment.arguments = arguments
        }
        level2FragmentChoreographer.setFragment(fragment)
    }

    /**
     * Instant video selection starts from the camera list root.
     */
    override fun openInstantVideoSelection() {
        onMenuSelected(R.id.live_list, null)
    }

    override fun navigateToPlans() {
        showPlansScreen()
    }

    /**
     * The Insiders upgrade popup, the learn more popup and the free trial all go to the same popup
     * refresh.
     */
    override fun displayInsidersUpgradePopup() {
        refreshDisplaySettings()
    }

    override fun displayLearnMorePopup() {
        refreshDisplaySettings()
    }

    /**
     * A plain click opens the owned gallery for that camera. A long click goes to the camera's
     * settings.
     */
    override fun onCameraClicked(cameraId: CameraId) {
        showOwnedCameraGallery(cameraId)
    }

    override fun onCameraLongClicked(cameraId: CameraId) {
        fromCameraStatusToCameraSettings(cameraId)
    }

    override fun finishForm() {
        onResume()
    }

    /** A failed country list load (the phone number form's status collector) shows the server error. */
    fun handleResume() = showServerErrorToast()

    /**
     * Shown as a short toast with the localized home server error text, on the activity's context.
     */
    override fun showServerErrorToast() {
        Toast.makeText(homeActivity, stringProvider.getString(R.string.home_server_error), Toast.LENGTH_SHORT).show()
    }

    /**
     * destinationId is not used. The bundle goes to the other_menu destination of the profile
     * router.
     */
    override fun showFullscreenPage(destinationId: Int, bundle: BaseWebFragmentBundle) {
        restoreState(bundle)
    }

    override fun navigateToInsiderClub() {
        showPlansScreen()
    }

    override fun startFreeTrial() {
        refreshDisplaySettings()
    }

    /**
     * Takes the same route as a failed token verification.
     */
    override fun logout() {
        applicationNavigationDirector.goToLogoutActivity(homeActivity)
    }

    override fun navigateUp() {
        onResume()
    }

    /**
     * Both amounts go into the confirmation fragment's arguments under its own keys. For a credit
     * of 5 and a total of 20, those two ints are stored as they are.
     */
    override fun onReferralProgramConfirmationScreen(credit: Int, totalCredit: Int) {
        logger.debug("HomeActivityDirector onReferralProgramConfirmationScreen credit:$credit totalCredit:$totalCredit")
        level2FragmentChoreographer.setFragment(ReferralConfirmationFragment().apply {
            arguments = Bundle().apply {
                putInt(ReferralConfirmationFragment.BUNDLE_CREDIT_REDEEM, credit)
                putInt(ReferralConfirmationFragment.BUNDLE_TOTAL_CREDIT, totalCredit)
            }
        })
    }

    override fun onReferralProgramBackClicked() {
        onResume()
    }

    override fun close() {
        onResume()
    }

    /**
     * Opening anything through this entry point shows the plans screen.
     */
    override fun open() {
        showPlansScreen()
    }

    override fun onAddOrEditGuestBackClicked() {
        onResume()
    }

    /**
     * The account's pending state: while the account waits on the user, the marketing consent is
     * fetched again so its prompt shows.
     */
    fun userIsPending(pending: Boolean) {
        // A false value is only logged. Marketing consent data is fetched again only while the
        // account is pending.
        logger.debug("HomeActivityDirector userIsPending:$pending")
        if (pending) {
            homeActivityController.fetchMarketingConsentData()
        }
    }
}
