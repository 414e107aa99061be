package app.camera.tasks

import app.settings.ui.runOnLifecycleOwner
import app.welcome.ResultContract
import dagger.Lazy
import home.HomeActivityDirector
import app.choreo.RootFragmentChoreographer
import app.choreo.Level2FragmentChoreographer
import toolbar.ToolbarManager
import app.journey.JourneyType
import app.logging.LogLevel
import app.logging.Logger2
import app.locale.StringProvider
import app.auth2.ApplicationContextProvider
import app.account.AccountRepository
import app.applink.prefs.PreferenceService
import app.applink.prefs.RemoteConfigurationService
import app.applink.prefs.LaunchDarklyServiceImpl
import connectivity.ConnectivityState
import app.insiders.FreeInsidersClubTrialHelper
import marketingconsent.MarketingConsentRepository
import app.banner2.UpdateVersionBannerRepository
import app.banner2.SoftKillSwitchRefresher
import app.freetrial.popup.FreeTrialPopupViewModel
import app.camera.viewmodel2.CameraViewModel
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.navigation.NavigationCallback
import app.api.provider.ServerEndpointService
import app.cameralist.CameraListNewTileInstantHelper
import app.cameralist.CameraListDeleteHelper
import app.cameralist.CameraListRevokeAccessHelper
import app.cameralist.CameraSheetContent
import app.cameralist.CameraOnDemandSheet
import app.cameralist.CameraListStore
import app.notification2.NotificationServiceHolder
import notification3.NotificationRegistrationService
import app.camera.banner.NoConnectivityBannerHelper
import app.cameralist.controller.CameraListRepository
import home.HomeActivityRecreateDependencies
import territory2.TerritoryRepository
import app.snackbar.ScreenProvider
import app.snackbar.FragmentCallbacks
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.hours
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.app.home.choregrapher.StackFragment
import dalritor.applink.cameralist.CameraListFragment
import dalritor.applink.zalsatix.ZalsatixFragment
import dalritor.applink.gallery.GalleryFragment
import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment
import dalritor.applink.maps.mapbox.EvleRenFragment
import dalritor.applink.support.SupportFragment
import dalritor.applink.weather.AdvancedWeatherFragment
import dalritor.applink.weather.WeatherFragment
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.Modifier
import app.camera.ui.FilterScreen
import gallery.GalleryScreen
import app.cameralist2.ControllerAction
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.camera.CameraModel
import app.camera.ui.StreamingPopupState
import app.camera.viewmodel2.InstantRequestState
import app.camera.viewmodel2.OnDemandMenuState
import app.cameralist.NoMinutePlanStream
import app.cameralist.NotInstantStream
import app.cameralist.ReadyForStream
import app.freetrial.popup.FreeTrialPopupVisible
import flags.FeatureFlag
import kotlinx.coroutines.Dispatchers

/**
 * Drives the home screen's toolbar, bottom navigation and window background from fragment changes,
 * asks for notification permission, and schedules the free-trial popup.
 */
class HomeActivityController (
    val level0FragmentChoreographer: RootFragmentChoreographer,
    private val level2FragmentChoreographer: Level2FragmentChoreographer,
    val activity: HomeActivity,
    private val applicationContextProvider: ApplicationContextProvider,
    private val stringProvider: StringProvider,
    private val homeToolbarDelegate: ToolbarManager,
    private val notificationRegistrationService: NotificationRegistrationService,
    private val appLinkNotificationManager: NotificationServiceHolder,
    private val homeActivityRestoreHelper: HomeActivityRecreateDependencies,
    val accountRepository: AccountRepository,
    private val cameraListRepository: CameraListRepository,
    private val noConnectivityBannerHelper: NoConnectivityBannerHelper,
    val preferenceService: PreferenceService,
    remoteConfigurationService: RemoteConfigurationService,
    val homeActivityDirector: Lazy<HomeActivityDirector>,
    private val updateVersionBannerRepository: UpdateVersionBannerRepository,
    val marketingConsentRepository: MarketingConsentRepository,
    territoryRepository: TerritoryRepository,
    val launchDarklyService: LaunchDarklyServiceImpl,
    val connectivityState: ConnectivityState,
    val freeTrialHelper: FreeInsidersClubTrialHelper,
    val freeTrialPopupViewModel: FreeTrialPopupViewModel,
    val cameraViewModel: CameraViewModel,
    val cameraOnDemandBottomSheetViewModel: CameraOnDemandBottomSheetViewModel,
    val externalBrowserNavigationDelegate: NavigationCallback,
    val serverEndpointService: ServerEndpointService,
    val cameraListNewTileInstantHelper: CameraListNewTileInstantHelper,
    val cameraListDeleteHelper: CameraListDeleteHelper,
    val cameraListRevokeAccessZalmeVexHelper: CameraListRevokeAccessHelper,
    val cameraItemMenuMoreHelper: CameraSheetContent,
    val cameraItemMenuOnDemandHelper: CameraOnDemandSheet,
    val cameraOnDemandStreamingPopupHelper: CameraListStore
) {
    val logger = Logger2(LogLevel.NONE, false, 0)
    private val active = true
    var freeTrialScheduled = false
    private var freeTrialJob: Job? = null

    private val journey = JourneyType.JOURNEY_MARKETING_CONSENT

    /** The home activity and the consent journey, under the names the consent check reads them by. */
    val homeActivity: HomeActivity get() = activity
    val journeyType: JourneyType get() = journey

    // Both backgrounds are built once at construction; the !! throws if the drawable cannot be
    // loaded.
    private val defaultBackground : Drawable = activity.getDrawable(2131230861)!!
    private val solidBackground = ColorDrawable(activity.getColor(2131099682))

    init {
        // AndroidX requires result launchers to be registered before the activity is started, so
        // this controller must be created early in the activity's setup.
        val launcher = activity.registerForActivityResult(ResultContract(4)) { }

        logger.debug("HomeActivityController init")
        // Asked permission (if needed)
        if (Build.VERSION.SDK_INT >= 33) {
            val hasNotificationPermission = ContextCompat.checkSelfPermission(
                activity,
                "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_GRANTED
            logger.debug("HomeActivityController validateNotificationPermission hasNotificationPermission:$hasNotificationPermission")
            // The stored flag limits the prompt to once per install. It is written before
            // launching, so a denial or dismissal is never asked again.
            if (!hasNotificationPermission &&
                !preferenceService.prefs.getBoolean("PREF_NOTIFICATION_PERMISSION", false)
            ) {
                preferenceService.prefs.edit().putBoolean("PREF_NOTIFICATION_PERMISSION", true).apply()
                if (Build.VERSION.SDK_INT >= 33) {
                    launcher.launch("android.permission.POST_NOTIFICATIONS")
                }
            }
        }

        // Lets the toolbar refresh each time the activity resumes.
        activity.runOnLifecycleOwner(::onActivityResumed)

        // Runs on every level-0 fragment change, but the free-trial check happens only on the
        // first one.
        level0FragmentChoreographer.addActions { onLevel0FragmentSet(active, journey) }
        level2FragmentChoreographer.addFragmentListener { onLevel2FragmentSet(it) }

        // The home screen's collection jobs, for as long as the activity lives. They are posted to
        // the main thread, so they start once onCreate has set the activity's binding.
        activity.lifecycleScope.launch(Dispatchers.Main) { LifecycleEventCollectionJob(this@HomeActivityController).run() }
        activity.lifecycleScope.launch(Dispatchers.Main) { ItemLifecycleLauncher(this@HomeActivityController).run() }
        activity.lifecycleScope.launch(Dispatchers.Main) { ListLifecycleLauncher(this@HomeActivityController).run() }
        activity.lifecycleScope.launch(Dispatchers.Main) { StateLifecycleLauncher(this@HomeActivityController).run() }
        activity.lifecycleScope.launch(Dispatchers.Main) { UpdateLifecycleLauncher(this@HomeActivityController).run() }
        activity.lifecycleScope.launch(Dispatchers.Main, block = LifecycleCollectLambda(this))
        activity.lifecycleScope.launch(Dispatchers.Main, block = StateCollectLambda(this))
        activity.lifecycleScope.launch(Dispatchers.Main, block = ItemCollectLambda(this))
        activity.lifecycleScope.launch(Dispatchers.Main) { WeatherPrefsLauncher(this@HomeActivityController).run() }
        // The update banners read the soft kill switch's state, taken from the flags at the home's start.
        activity.lifecycleScope.launch(Dispatchers.Main) { SoftKillSwitchRefresher(updateVersionBannerRepository)() }
        // The camera list's "more" menu and its instant-setting events, while the activity is started.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                cameraViewModel.mutableState.collect(HomeActivityEventCollector(this@HomeActivityController, 2))
            }
        }
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                cameraListNewTileInstantHelper.events.collect(HomeActivityEventCollector(this@HomeActivityController, 1))
            }
        }
    }

    /** The activity, as the lifecycle owner that the collection jobs follow. */
    val lifecycleOwner: LifecycleOwner get() = activity

    /** The camera list, under the name the alert-badge job reads its items by. */
    val itemsViewModel: CameraListRepository get() = cameraListRepository

    /** The user-consent sheet's feature flag (the consent journey's flag of this version). */
    val isFFUserConsentEnabled: Boolean get() = launchDarklyService.isEnabled(FeatureFlag.IS_DORROTRO_CONSENT_ENABLED)

    /** The on-demand sheet's state: the sheet opens for the chosen camera. */
    suspend fun updateBottomSheetClick(uiState: OnDemandMenuState) =
        HomeActivityEventCollector(this, 4).emit(uiState)

    /** The instant requests' labels changed; the open sheet and the cards read them from the view model. */
    fun updateBottomSheetOnDemandRequestStatus(state: InstantRequestState) {
        logger.debug("HomeActivityController updateBottomSheetOnDemandRequestStatus ${state.labels.size}")
    }

    /** The bottom navigation's camera-list alert badge, from the current cameras. */
    suspend fun updateUnreadMessagePopupBadgesAndBottomNavigation() =
        HomeActivityEventCollector(this, 8).emit(cameraListRepository.state)

    /** The free-trial sheet was dismissed: the view model counts the reminder. */
    fun onFreeTrialPopupDismissed(popup: FreeTrialPopupVisible) = FreeTrialCallback(this, popup, 0)()

    /** The "what's new" sheet was closed: it is taken off the screen. */
    fun closeWhatsNew() {
        logger.debug("HomeActivityController closeWhatsNew")
        activity.binding.bottomSheetView.setContent {}
    }

    /**
     * The streaming popup's confirmation: a camera that isn't instant goes to its operation-mode
     * setting, one without streaming minutes to its plan, a ready one to the live stream.
     */
    fun onStreamingPopupConfirmed(popupState: StreamingPopupState, camera: CameraModel) {
        logger.debug("HomeActivityController onStreamingPopupConfirmed $popupState")
        when (popupState) {
            NotInstantStream -> homeActivityDirector.get().fromCameraStatusToCameraSettings(camera.id)
            NoMinutePlanStream -> homeActivityDirector.get().showDraneNexForSelectedCamera(camera.id)
            ReadyForStream -> homeActivityDirector.get().goToStreamingPlayer(camera.id)
            else -> {}
        }
    }

    private fun onActivityResumed() {
        homeToolbarDelegate.onActivityResumed()
    }

    private fun onLevel0FragmentSet(isActive : Boolean, journeyType: JourneyType) {
        logger.debug("HomeActivityController onLevel0FragmentSet resetLevel2 " + freeTrialScheduled)

        // The flag is set even when scheduling returns early, so eligibility is checked at most
        // once per controller.
        if(!freeTrialScheduled) {
            scheduleFreeTrialPopup()
            freeTrialScheduled = true
        }
    }

    private fun onLevel2FragmentSet(fragment: Fragment?) {
        // Updating header and bottom menu
        bindHeaderAndBottomMenu(fragment)
    }


    // Replaces any pending popup job. It schedules only when a trial offer exists or the trial has
    // expired, and the view model agrees. The job runs in the activity's lifecycle scope, so it is
    // cancelled when the activity is destroyed.
    fun scheduleFreeTrialPopup() {
        logger.debug("HomeActivityController scheduleFreeTrialPopupIfEligible")
        // Cancel any existing job
        cancelFreeTrialPopup()

        // The expiry state is captured once here. The popup shown after the 24-hour delay uses
        // this captured value, not a fresh one.
        val isFreeTrialEndPopup = Ref.BooleanRef().apply {
            element = freeTrialHelper.isFreeTrialDateExpired()
        }
        logger.debug("HomeActivityController scheduleFreeTrialPopupIfEligible isFreeTrialEndPopup ${isFreeTrialEndPopup.element}")

        // Logic to decide if we should run the job at all
        val shouldScheduleJob = freeTrialHelper.hasInsidersClubFreeTrialOffer() ||
                isFreeTrialEndPopup.element

        if (!shouldScheduleJob ||
            !freeTrialPopupViewModel.shouldShowPopup(isFreeTrialEndPopup.element)) {
            return
        }

        // Launch the job inside the Activity's scope
        freeTrialJob = activity.lifecycleScope.launch {

            safeDelayedResetAndAction(
                action = {
                    freeTrialPopupViewModel.showIsTrialAboutToExpireDialog(activity.lifecycleScope, isFreeTrialEndPopup.element)
                },
                delayHours = 24.hours,
            )

        }
    }

    // A null fragment skips the toolbar, selects no menu item and leaves the window background as
    // it was.
    fun bindHeaderAndBottomMenu(currentFragment: Fragment?) {
        logger.debug("HomeActivityController bindHeaderAndBottomMenuWithCurrentFragment fragment:$currentFragment")

        currentFragment?.let {
            homeToolbarDelegate.onFragmentSet(currentFragment)
        }

        val selectedIcon = when (currentFragment) {
            is GalleryFragment -> {
                R.id.gallery
            }
            is CameraListFragment -> {
                R.id.live_list
            }
            is EvleRenFragment -> {
                R.id.maps
            }

            is WeatherFragment, is AdvancedWeatherFragment -> {
                R.id.weather
            }
            is SupportFragment -> {
                // Bundle.getBoolean reads a missing key as false. Only an explicit true or absent
                // arguments leave the data tab unselected.
                when (currentFragment.arguments?.getBoolean("BUNDLE_SHOW_PROFILE_UI")) {
                    false -> R.id.support
                    else -> -1
                }
            }

            is ZalsatixFragment -> {
                R.id.support
            }
            else -> -1
        }
        // -1 means no matching tab, so the previously checked item stays checked. findItem may
        // return null if the menu lacks the id.
        if (selectedIcon != -1) {
            val menuItem =
                activity.binding.screenBottomnavigation.menu.findItem(selectedIcon)
            menuItem?.let {
                it.setChecked(true)
            }
        }

        // Only classes whose canonical name contains "dalritor" and that are not FragmentCallbacks
        // get their window background set. Anonymous and local classes have a null canonical name
        // and are skipped.
        if ((currentFragment?.javaClass?.getCanonicalName()?.contains("dalritor") == true) &&
            (currentFragment !is FragmentCallbacks)
        ) {
            currentFragment.requireActivity().window?.apply {
                if(currentFragment is ScreenProvider) {
                    setBackgroundDrawable(defaultBackground)
                } else {
                    setBackgroundDrawable(solidBackground)
                }
            }
        }

    }

    // Waits out the delay in the calling job, clears the pending job reference, then runs the
    // action; a failure of the action is logged, not thrown into the activity's scope.
    private suspend fun safeDelayedResetAndAction(action: () -> Unit, delayHours: Duration) {
        delay(delayHours)
        freeTrialJob = null
        try {
            action()
        } catch (e: Exception) {
            logger.debug("HomeActivityController safeDelayedResetAndAction failed: $e")
        }
    }

    // Safe to call when nothing is pending; clearing the field lets a later schedule start fresh.
    fun cancelFreeTrialPopup() {
        freeTrialJob?.cancel()
        freeTrialJob = null
    }
    /** The consent data's refresh, under the name the merged action calls. */
    fun getMarketingConsentData() = fetchMarketingConsentData()

    internal fun fetchMarketingConsentData() {
        logger.debug("HomeActivityController getMarketingConsentData")
        val uuid = applicationContextProvider.currentState().uuid
        marketingConsentRepository.refresh(uuid)
    }


    /**
     * Returns whether the saved time preference exists
     * and 24 hours have passed since that time.
     */
    internal fun is24HReminderPassed(): Boolean {
        val savedTimeMillis = preferenceService.prefs.getLong("PREF_MARKETING_CONSENT_REMINDER_SAVED_TIME", 0L)
        logger.debug("HomeActivityController is24HReminderPassed savedTimeMillis $savedTimeMillis")

        val prefs = preferenceService.prefs
        val twentyFourHoursMs = 24 * 60 * 60 * 1000L // 86,400,000 milliseconds
        val savedTimeMillis2 = prefs.getLong("PREF_MARKETING_CONSENT_REMINDER_SAVED_TIME", 0L)
        val currentTimeMillis = System.currentTimeMillis()
        val allowRefreshAfterPassed24H = prefs.getLong("PREF_MARKETING_CONSENT_REMINDER_SAVED_TIME", 0L) != 0L &&
                (currentTimeMillis - savedTimeMillis2) >= twentyFourHoursMs
        return allowRefreshAfterPassed24H
    }

    // Checks every item with a matching id; an unknown id changes nothing.
    fun selectBottomMenuItem(itemId: Int) {
        val bottomNav =
            activity.binding.screenBottomnavigation
        for (item in 0 until bottomNav.getMenu().size()) {
            val menuItem = bottomNav.getMenu().getItem(item)
            if (menuItem.getItemId() == itemId) {
                menuItem.setChecked(true)
            }
        }
    }



    // Keeps the once-per-controller free-trial check across a recreation of the activity.
    fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_FREE_TRIAL_SCHEDULED, freeTrialScheduled)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        freeTrialScheduled = savedInstanceState.getBoolean(STATE_FREE_TRIAL_SCHEDULED, freeTrialScheduled)
    }

    // Back on the home screen after another screen may have changed the cameras (add, delete,
    // share): the list is fetched again.
    fun refreshAfterManualCameraListAction() {
        logger.debug("HomeActivityController refreshAfterManualCameraListAction")
        activity.lifecycleScope.launch {
            try {
                cameraListRepository.refreshCameraList()
            } catch (e: Exception) {
                logger.debug("HomeActivityController refreshAfterManualCameraListAction failed: $e")
            }
        }
    }

    // A touch down outside the focused camera search field takes the focus and the keyboard away.
    // The event itself is left to normal dispatch.
    fun handleOutsideTouchOnCameraSearchEdit(ev: MotionEvent) {
        if (ev.action != MotionEvent.ACTION_DOWN) return
        val focused = activity.currentFocus ?: return
        if (focused.id != R.id.camera_list_edit_search) return
        val bounds = Rect()
        focused.getGlobalVisibleRect(bounds)
        if (!bounds.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            focused.clearFocus()
            val inputMethodManager = activity.getSystemService(InputMethodManager::class.java)
            inputMethodManager?.hideSoftInputFromWindow(focused.windowToken, 0)
        }
    }

    // Refreshes the account and the camera list that the home screens show.
    fun startHomeSync() {
        logger.debug("HomeActivityController startHomeSync")
        accountRepository.refreshAccountModelAsync()
        refreshAfterManualCameraListAction()
    }

    // Shows the filter sheet of a screen in the home activity's modal view; dismissing it hides
    // the view again and then runs onDismiss. The screen's stop is what asks the sheet to close
    // (a back press), so the dismissal doesn't call it again.
    fun showHomeFilterModal(modalViewModel: GalleryScreen, onDismiss: () -> Unit) {
        val modalView = activity.binding.homeFilterModal
        // The sheet's screen loads its sections and selection while it is shown.
        modalViewModel.start()
        modalView.setContent {
            FilterScreen(Modifier, modalViewModel) {
                modalView.visibility = View.GONE
                onDismiss()
            }
        }
        modalView.visibility = View.VISIBLE
    }

    // The camera-list tab's own filter sheet, opened the way its filter button opens it.
    fun showCameraListFilterModal(fragment: Fragment) {
        val listFragment = fragment as CameraListOwnedFragment
        ControllerAction(listFragment.cameraListOwnedFragmentController, 2).invoke()
    }

    private companion object {
        const val STATE_FREE_TRIAL_SCHEDULED = "STATE_FREE_TRIAL_SCHEDULED"
    }
}
