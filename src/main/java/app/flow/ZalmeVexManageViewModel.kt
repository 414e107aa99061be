package app.flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.camera.banner.ConnectionBannerPresenter
import home.HomeActivityDirector
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.profile.base.NavigationDelegate
import app.zalmevex.ZalmeVexRepository
import app.lanravan.GuestModel
import app.lanravan.GuestRevokeStatus
import app.ui.lambdas.DialogController
import camera.events.DeviceEvent
import camera.events.RevokeAllCamerasEvent
import camera.events.RevokeSingleCameraEvent
import connectivity.ConnectivityState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import connectivity.ConnectivityStatus
import contact.ContactState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import message.ResultMessage
import app.navigation.ZalmeVexNavigationDelegate
import dalritor.applink.R
import dalritor.applink.component_shared_camera.data.RevokeAccessRequestDO
import dalritor.applink.zalmevex.manageGuestScreen.ZalmeVexManageFragment
import dalritor.applink.zalmevex.newOrEditGuestScreen.EditGuestFragment
import subscription.storage.StorageSubscriptionsRepository
import soldavik.SoldaVikUtils

class ZalmeVexManageViewModel(
    val zalmeVexRepository: ZalmeVexRepository,
    private val profileNavigationDelegate: NavigationDelegate,
    private val zalmeVexNavigationDelegate: ZalmeVexNavigationDelegate,
    val stringProvider: StringProvider,
    private val dialogHelper: DialogController,
    private val ioDispatcher: CoroutineDispatcher,
    private val connectivityState: ConnectivityState,
    private val noConnectivityBannerHelper: ConnectionBannerPresenter,
    private val zalmeVexManageFragment: ZalmeVexManageFragment,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    accountRepository: AccountRepository,
    private val freeInsidersClubTrialHelper: FreeInsidersClubTrialHelper
) : ViewModel() {

    /** The home navigation (the home director), which takes the guest screen's back press. */
    val navigator: ZalmeVexNavigationDelegate get() = zalmeVexNavigationDelegate

    /**
     * Set to true before either revoke starts; observeConnectivity reads it on every connectivity
     * value to decide whether to keep showing the banner.
     */
    private var isProcessing: Boolean = false

    /** The running connectivity collector started by observeConnectivity, if any. */
    private var connectivityJob: Job? = null

    /**
     * This is the repository's own mutable flow, so writes through it reach every holder of that
     * repository; guestsFlow below is the read-only view.
     */
    val guestListState = zalmeVexRepository.guestListFlow

    val guestsFlow = guestListState.asStateFlow()

    val zalmeVexStateFlow = zalmeVexRepository.zalmeVexStateFlow.asStateFlow()

    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * The apply block runs once, at construction, so it logs only the value held at that moment,
     * not later emissions.
     */
    val nonInsiderWarningFlow = zalmeVexRepository.guestListLoadingFlow
        .apply {
            zalmeVexRepository.logger.apply {
                debug("ZalmeVexRepository shouldDisplayNonInsiderClubMemberWarnings: ${value}")
            }
        }.asStateFlow()

    /**
     * Same as above: logs the initial value once and does not follow changes.
     */
    val clubMemberFlow = zalmeVexRepository.zalmeVexListLoadingFlow
        .apply {
            zalmeVexRepository.logger.apply {
                debug("ZalmeVexRepository clubMemberStream: ${value}")
            }
        }.asStateFlow()

    val storageFlow = zalmeVexRepository.metaDataFlow.asStateFlow()

    val nonMemberPopupState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Whether the offline popup shows; the connectivity collector posts it from any thread. */
    val mutablePopupState = MutableLiveData(false)

    val nonMemberPopupFlow = nonMemberPopupState.asStateFlow()

    /**
     * A snapshot of the insiders-club status (a paid storage plan) taken when the ViewModel is built; it is never written again, so
     * later account changes are not reflected.
     */
    val accountFlow = MutableStateFlow(SoldaVikUtils.isInsidersClub(storageSubscriptionsRepository.getActiveModel().plan)).asStateFlow()

    val resultState: MutableStateFlow<ResultMessage?> = MutableStateFlow(null)

    val resultFlow = resultState.asStateFlow()

    // The state the guest screen (app.ui.ZalmeVexScreen) reads, under its names.

    /** Whether the device is online. */
    val isConnected: StateFlow<Boolean> = connectivityState.connectivityState
        .map { it.currentState == ConnectivityStatus.ONLINE }
        .stateIn(viewModelScope, SharingStarted.Eagerly, !connectivityState.isOffline())

    /** The no-connection banner shows while the device is offline. */
    val shouldDisplayConnexionBanner: StateFlow<Boolean> = isConnected
        .map { !it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, connectivityState.isOffline())

    /**
     * Whether the signed-in account is the demo account: the demo address, which the guest form
     * refuses as a guest's email too. A demo account may not invite guests.
     */
    val isDemoAccount: StateFlow<Boolean> = accountRepository.accountState
        .map { it.accountModel.email == DEMO_ACCOUNT_EMAIL }
        .stateIn(viewModelScope, SharingStarted.Eagerly, accountRepository.accountState.value.accountModel.email == DEMO_ACCOUNT_EMAIL)

    /** Only members of the insiders club manage guests; the others get the non-member popup. */
    val canManageGuests: StateFlow<Boolean> get() = accountFlow

    /** The non-insider warning banner (see nonInsiderWarningFlow). */
    val shouldDisplayBanner: StateFlow<Boolean> get() = nonInsiderWarningFlow

    /** The message of the last revoke result, shown in a snackbar. */
    val snackbarMessage: StateFlow<String?> = resultFlow
        .map { it?.message }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The screen's dialog controller, under the name its dialogs are shown through. */
    val dialogState: DialogController get() = dialogHelper

    /** Pull to refresh: the guests and club data are fetched again. */
    suspend fun refresh(uiState: ContactState) {
        logger.debug("ZalmeVexManageViewModel refresh uiState $uiState")
        fetchMembershipInfo()
    }

    /** The title bar's back arrow: the same as the system back. */
    fun onBackPressed() {
        zalmeVexManageFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** Runs each time the screen builds its view: the guests and club data are fetched again. */
    fun init() {
        logger.debug("ZalmeVexManageViewModel init")
        fetchMembershipInfo()
    }

    /**
     * Refreshes the club membership, guests and shared camera metadata from the repository.
     */
    fun fetchMembershipInfo() {
        zalmeVexRepository.logger.debug("ZalmeVexRepository fetchMembershipInfo")
        // Launched in GlobalScope, so this refresh is not cancelled with the ViewModel and may
        // finish after the other two.
        GlobalScope.launch(zalmeVexRepository.ioDispatcher) {
            zalmeVexRepository.refreshClubMembershipListFromService()
        }
        // Called directly on the caller's thread, unlike the membership refresh above.
        zalmeVexRepository.refreshGuestsDataFromService()
        zalmeVexRepository.refreshZalmeVexMetaData()
    }

    /**
     * Edit or add guest
     */
    fun addOrEditGuest(isNewGuest: Boolean, guestModel: GuestModel?) {
        logger.debug("ZalmeVexManageViewModel addOrEditGuest isNewGuest ${isNewGuest} guestModel ${guestModel}")
        (zalmeVexNavigationDelegate as HomeActivityDirector).apply {
            logger.debug("HomeActivityDirector goToAddOrEditGuest isNewGuest ${isNewGuest} guestModel ${guestModel}")
            val fragment: EditGuestFragment = EditGuestFragment.newInstance(isNewGuest, guestModel)
            level2FragmentChoreographer.setFragment(fragment)
        }
    }

    /** The non club member popup's cancel: the popup closes. */
    fun onCancelClick() {
        logger.debug("ZalmeVexManageViewModel onCancelClick")
        nonMemberPopupState.value = false
    }

    /**
     * Display the non club member popup
     */
    fun displayNonMemberPopup() {
        logger.debug("ZalmeVexManageViewModel displayNonMemberPopup")
        if (freeInsidersClubTrialHelper.hasInsidersClubFreeTrialOffer()) {
            (profileNavigationDelegate as HomeActivityDirector).homeActivityController.apply {
                freeTrialPopupViewModel.showFreeTrialPopup(true, freeTrialHelper.isFreeTrialDateExpired())
            }
        } else {
            // Tied to the fragment's lifecycle, so leaving the screen cancels it; the popup flag
            // is set only after the subscription update returns.
            zalmeVexManageFragment.lifecycleScope.launch(Dispatchers.Main) {
                storageSubscriptionsRepository.updateAccountSubscriptions()
                nonMemberPopupState.value = true
            }
        }
    }

    /**
     * Revoke Camera Event
     */
    fun onRevokeCameraEvent(revokeCameraEvent: DeviceEvent) {
        // Events other than the two revoke types are ignored.
        when (revokeCameraEvent) {
            is RevokeAllCamerasEvent -> {
                // The guest list is read when OK is tapped, not when the dialog opens.
                dialogHelper.show(
                    title = stringProvider.getString(R.string.title_revoke_access_warning_dialog),
                    body = stringProvider.getString(R.string.body_revoke_access_warning_dialog),
                    positiveButtonText = stringProvider.getString(R.string.button_ok),
                    negativeButtonText = stringProvider.getString(R.string.button_cancel),
                    onPositiveAction = {
                        isProcessing = true
                        observeConnectivity()
                        revokeAccessToCameraRequest(guestsFlow.value.list)
                    },
                    showNegativeButton = false
                )
            }
            is RevokeSingleCameraEvent -> {
                val title = stringProvider.getString(R.string.title_delete_guest_warning_dialog)
                val body = stringProvider.getString(R.string.body_delete_guest_warning_dialog)
                val positiveAction = stringProvider.getString(R.string.button_remove)
                val negativeAction = stringProvider.getString(R.string.button_cancel_remove_guest)

                dialogHelper.show(
                    title = title,
                    body = body,
                    positiveButtonText = positiveAction,
                    negativeButtonText = negativeAction,
                    onPositiveAction = {
                        isProcessing = true
                        observeConnectivity()
                        val revokeAccessRequest: RevokeAccessRequestDO = revokeCameraEvent.revokeRequest
                        // Submits the guest removal and publishes the result
                        viewModelScope.launch {
                            // The repository call runs on the IO dispatcher, and the result is
                            // handled back in viewModelScope.
                            val request = withContext(Dispatchers.IO) {
                                zalmeVexRepository.revokeAccessGuestToAllCameras(revokeAccessRequest)
                            }
                            logger.debug("ZalmeVexManageViewModel removeGuest result ${request}")
                            val message =
                                if (request.status == GuestRevokeStatus.SUCCESS) {
                                    ResultMessage(true, stringProvider.getString(R.string.message_success_remove_guest))
                                } else {
                                    ResultMessage(false, stringProvider.getString(R.string.message_error_generic))
                                }
                            resultState.value = message
                            isProcessing = false
                            // Refreshes after both success and failure, so the lists always
                            // reflect the server's state.
                            fetchMembershipInfo()
                        }
                    },
                    showNegativeButton = false
                )
            }
        }
    }

    /** The revoke event under the name that the screen's callbacks use. */
    fun revokeAccessToCameraRequest(revokeCameraEvent: DeviceEvent) = onRevokeCameraEvent(revokeCameraEvent)

    /**
     * Revoke Access To Camera
     */
    fun revokeAccessToCameraRequest(guests: List<GuestModel>) {
        // Submits the removal of all guest cameras and publishes the result
        viewModelScope.launch {
            // A null guest email with the cameras shared with the listed guests targets every
            // listed guest in one request.
            val request = withContext(Dispatchers.IO) {
                zalmeVexRepository.revokeAccessGuestToAllCameras(
                    RevokeAccessRequestDO(null, guests.flatMap { it.sharedCameras.orEmpty() }.mapNotNull { it.cameraId?.value }.distinct())
                )
            }
            logger.debug("ZalmeVexManageViewModel revokeAccessToCameraRequest result ${request}")
            val message =
                if (request.status == GuestRevokeStatus.SUCCESS) {
                    ResultMessage(true, stringProvider.getString(R.string.message_success_revoke_access))
                } else {
                    ResultMessage(false, stringProvider.getString(R.string.message_error_generic))
                }
            resultState.value = message
            isProcessing = false
            // Refreshes after both success and failure.
            fetchMembershipInfo()
        }
    }

    private fun observeConnectivity() {
        // Each call replaces the previous collector; the current one runs until viewModelScope is cancelled.
        connectivityJob?.cancel()
        connectivityJob = viewModelScope.launch {
            connectivityState.connectivityState.asStateFlow().collect { connectivity ->
                if (!isProcessing) {
                    // Once no revoke is in progress, the banner stops observing and this value is
                    // not shown.
                    noConnectivityBannerHelper.stopObservingConnectionTimeAfterOneSec()
                    return@collect
                }
                noConnectivityBannerHelper.showContinuouslyUntilShared(connectivity)
            }
        }
    }
}

/** The demo account's address (the guest form's demo check uses the same one). */
private const val DEMO_ACCOUNT_EMAIL = "demo@vendor.example"

/**
 * The confirmation dialog in the form that this view model calls; the negative button is shown
 * only when [showNegativeButton] is set.
 */
private fun DialogController.show(
    title: String,
    body: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onPositiveAction: () -> Unit,
    showNegativeButton: Boolean,
) = show(title, body, if (showNegativeButton) negativeButtonText else null, positiveButtonText, {}, onPositiveAction, true)
