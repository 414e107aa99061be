/*
 * Routes values from several flows into HomeActivityController actions, and the constructor's case
 * number decides which handler receives each emitted value and what type it is cast to. The
 * handlers turn camera-list actions into navigation, instant-capture or streaming-popup requests,
 * show the more and on-demand menus and the free-trial sheet, pick one bottom sheet by priority,
 * toggle the alert badge and track connectivity. The collector keeps no state of its own; it reads
 * and updates controller state such as freeTrialScheduled, the account state flow and persistent
 * preferences. A collector must be attached to a flow whose values match its case, otherwise the
 * cast in emit throws ClassCastException.
 */
package app.camera.tasks

import app.account.AccountState
import app.account.AccountUpdateRequestType
import app.account.AccountUpdateStatus
import app.account.SwitchingCollector
import app.account.model.EmptyAccountModel
import app.camera.CameraCommandType
import app.camera.CameraModel
import app.camera.CameraPlanType
import app.camera.settings.CameraSettingsFormViewModel
import app.camera.ui.DeviceStatusUtils
import app.camera.ui.StreamingPopupState
import app.camera.viewmodel2.Anchor
import app.camera.viewmodel2.MoreMenuLoading
import app.camera.viewmodel2.MoreMenuState
import app.camera.viewmodel2.Offset
import app.camera.viewmodel2.OnDemandMenuLoading
import app.camera.viewmodel2.OnDemandMenuState
import app.cameralist.CameraAction
import app.cameralist.DeleteCameraNotReportedAction
import app.cameralist.GoToCameraGallery
import app.cameralist.GoToCameraMapScreen
import app.cameralist.GoToCameraPlanScreen
import app.cameralist.GoToCameraSettings
import app.cameralist.GoToCameraSharing
import app.cameralist.GoToCameraStatusScreen
import app.cameralist.GoToSettingForInstantAction
import app.cameralist.GoToZalmeVexGallery
import app.cameralist.GoToStreamingPlayer
import app.cameralist.NoMinutePlanStream
import app.cameralist.NotInstantStream
import app.cameralist.ReadyForStream
import app.cameralist.RevokeAccessZalmeVexAction
import app.cameralist.TakeInstantAction
import app.cameralist.controller.CameraListData
import app.compose2.ComposeBinder
import connectivity.ConnectivityStatus
import connectivity.StateTransition
import app.freetrial.popup.FreeTrialPopupHidden
import app.freetrial.popup.FreeTrialPopupState
import app.freetrial.popup.FreeTrialPopupVisible
import app.ui2.ContextUtils
import flags.FeatureFlag
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import dalritor.applink.R
import dalritor.applink.gallery.GalleryFragment
import dalritor.applink.settings_new.CameraSettingsFragmentNew

class HomeActivityEventCollector(
    private val controller: HomeActivityController,
    private val case: Int
): FlowCollector<Any> {
    /**
     * Every case outside 0 to 7 falls to the alert-badge handler, so a collector built with case 8
     * or -1 must receive CameraListData.
     */
    override suspend fun emit(value: Any) {
        when(case) {
            0 -> cameraListEventObserver(value as CameraAction)
            1 -> cameraListInstantEventObserver(value as CameraAction)
            2 -> showCameraListMoreMenuPopup(value as MoreMenuState)
            3 -> instantBtnEvents(value as CameraAction)
            4 -> showCameraListOnDemandMenuPopup(value as OnDemandMenuState)
            5 -> displayBottomSheetByPriority(value as Boolean)
            6 -> showFreeTrialPopup(value as FreeTrialPopupState)
            7 -> observeConnectivity(value as StateTransition)
            else -> cameraListAlertBadge(value as CameraListData)
        }

    }

    private suspend fun cameraListAlertBadge(cameraListData: CameraListData) {
        // ensureActive throws CancellationException if the collecting coroutine was cancelled, so
        // the badge is not touched after the scope has ended.
        coroutineContext.ensureActive()
        // One camera with a device alert or a PLAN status warning is enough to show the badge; an
        // empty camera list gives false and hides it.
        val hasAlert = cameraListData.cameras.any { camera ->
            DeviceStatusUtils.hasDeviceAlert(camera) ||
                    camera.statusWarningList.contains(CameraPlanType.PLAN)
        }
        controller.activity.binding.screenBottomnavigation.getOrCreateBadge(R.id.live_list).setVisible(hasAlert)
    }

    private fun cameraListEventObserver(cameraAction: CameraAction) {
        // Each camera-list action becomes a director navigation call or a helper call, and action
        // types without a branch are dropped by the else branch.
        when (cameraAction) {
            is GoToCameraSettings ->
                controller.homeActivityDirector.get().goFromCameraListToCameraSettings2(cameraAction.cameraId, cameraAction.isFlexCamera)
            is GoToCameraStatusScreen ->
                controller.homeActivityDirector.get().navigateToCameraSettings(R.id.camera_status_menu, cameraAction.cameraId, cameraAction.isOwner)
            is GoToCameraPlanScreen -> {
                // The plan screen opens a different way when the level-0 fragment is the gallery;
                // otherwise the camera settings menu opens with the owner argument fixed to true,
                // whatever the action carries.
                val isGalleryScreen = controller.level0FragmentChoreographer.currentFragment() is GalleryFragment
                if (isGalleryScreen) {
                    controller.homeActivityDirector.get().showDraneNexForSelectedCamera(cameraAction.cameraId)
                } else {
                    controller.homeActivityDirector.get().navigateToCameraSettings(R.id.camera_settings_menu, cameraAction.cameraId, true)
                }
            }
            is GoToCameraMapScreen -> controller.homeActivityDirector.get().onMenuSelected(R.id.maps, cameraAction.cameraId.value)
            is GoToCameraGallery -> controller.homeActivityDirector.get().showOwnedCameraGallery(cameraAction.cameraId)
            is GoToZalmeVexGallery -> controller.homeActivityDirector.get().showZalmeVexGallery(cameraAction.cameraId, cameraAction.ownerId)
            is GoToSettingForInstantAction -> controller.homeActivityDirector.get().fromCameraStatusToCameraSettings(cameraAction.model.id)
            is DeleteCameraNotReportedAction -> controller.cameraListDeleteHelper.deleteCamera(controller.activity, cameraAction.model)
            is RevokeAccessZalmeVexAction -> controller.cameraListRevokeAccessZalmeVexHelper.revokeAccessOfZalmeVex(cameraAction.model.id, controller.activity)
            // The "more" panel's share and snapshot buttons.
            is GoToCameraSharing -> controller.homeActivityDirector.get().gotoCameraSharing(cameraAction.cameraId)
            is TakeInstantAction -> instantBtnEvents(cameraAction)
            else -> {}
        }
    }

    /**
     * Only GoToSettingForInstantAction has an effect here; every other action is logged and then
     * ignored.
     */
    private fun cameraListInstantEventObserver(cameraAction: CameraAction) {
        controller.logger.debug("HomeActivityController cameraListInstantEventObserver instantBtnEvents")
        if (cameraAction is GoToSettingForInstantAction) {

            val isGalleryScreen = controller.level0FragmentChoreographer.currentFragment() is GalleryFragment
            if (isGalleryScreen) {
                // From the gallery, settings are pushed as a level-2 fragment that opens on the
                // operation-mode setting; other screens use the status-to-settings route instead.
                controller.homeActivityDirector.get().level2FragmentChoreographer.showFragment(
                    CameraSettingsFragmentNew.newInstance(
                        cameraAction.model.id,
                        CameraSettingsFormViewModel.OPERATION_MODE_SETTING_ID,
                        null))
            } else {
                controller.homeActivityDirector.get().fromCameraStatusToCameraSettings(cameraAction.model.id)
            }
        }
    }

    private fun showCameraListMoreMenuPopup(moreState: MoreMenuState) {
        // A loading state returns before anything is logged or shown, so only an Anchor reaches
        // the helper.
        val anchor = when(moreState) {
            is MoreMenuLoading -> return
            is Anchor -> moreState
        }

        controller.logger.debug("HomeActivityController showCameraListMoreMenuPopup")
        val sheetState = controller.activity.binding.cameralistMoreMenu
        controller.cameraItemMenuMoreHelper.showCameraListMoreMenuPopup(anchor, sheetState)
    }

    private fun instantBtnEvents(instantAction: CameraAction) {
        // Only TakeInstantAction and GoToStreamingPlayer act here; every other action is ignored.
        when (instantAction) {
            is TakeInstantAction -> {
                // Without an explicit command, the camera's capture mode decides between photo and video
                val cameraCommand = instantAction.cameraCommand
                    ?: if (instantAction.model.captureMode == "photo") CameraCommandType.TAKE_PHOTO else CameraCommandType.TAKE_VIDEO
                // With a null command, captureMode "video" sends TAKE_VIDEO here, and because the
                // comparison is exact and case-sensitive, "Photo" also yields TAKE_VIDEO.
                controller.cameraListNewTileInstantHelper.handleInstantRequest(cameraCommand, instantAction.model)
            }
            is GoToStreamingPlayer -> startStreamingPopupManager(instantAction.model)
            else -> {}
        }
    }

    private fun showCameraListOnDemandMenuPopup(onDemandState: OnDemandMenuState) {
        // As with the more menu, the loading state shows nothing and only an Offset is passed on.
        val menu = when (onDemandState) {
            is OnDemandMenuLoading -> return
            is Offset -> onDemandState
        }
        controller.logger.debug("HomeActivityController showCameraListOnDemandMenuPopup")
        val sheetState = controller.activity.binding.cameralistOnDemandMenu
        controller.cameraItemMenuOnDemandHelper.showCameraListOnDemandMenuPopup(menu, sheetState)
    }

    private fun startStreamingPopupManager(camera: CameraModel) {
        controller.logger.debug("HomeActivityController startStreamingPopupManager")
        // remainingMinutes is null whenever the subscription reports no remaining seconds.
        val remainingMinutes = camera.transmissionSubscriptionModel.remainingStreamingSeconds()?.div(60)
        val cameralistOnDemandStreamingPopupHelper = controller.cameraOnDemandStreamingPopupHelper
        // Order matters: a camera that is not instant always gets NotInstantStream, even with
        // minutes left; an instant camera with null or non-positive minutes gets
        // NoMinutePlanStream, for example 0 seconds giving 0 minutes; only an instant camera with
        // positive minutes is ReadyForStream.
        val popupState: StreamingPopupState = when {
            !DeviceStatusUtils.isInstant(camera) -> NotInstantStream
            (remainingMinutes ?: 0) <= 0 -> NoMinutePlanStream
            else -> ReadyForStream
        }

        // The callback captures the state chosen above, so the controller is told the same state
        // the popup was shown for.
        val onConfirm = { controller.onStreamingPopupConfirmed(popupState, camera) }
        cameralistOnDemandStreamingPopupHelper.showPopupForState(controller.activity, camera, popupState, onConfirm)
    }

    /**
     * Shows at most one sheet per true value, because the when below takes only its first matching
     * branch: user consent first, then what's new, then marketing consent; a false value does
     * nothing.
     */
    private suspend fun displayBottomSheetByPriority(isEnable: Boolean) {
        coroutineContext.ensureActive()
        if (isEnable) {
            controller.logger.debug("HomeActivityController displayBottomSheetByPriority isFFUserConsentEnabled :${controller.isFFUserConsentEnabled}" +
                    " userConsent :${controller.accountRepository.currentAccountModel2().userConsent}")
            // A true auto-login preference skips every sheet; the preference defaults to false
            // when unset.
            val isAutoLogin = controller.preferenceService.persistentPrefs.getBoolean("PREF_AUTO_LOGIN_BY_USER", false)
            if (isAutoLogin) {return}

            // Shared with the marketing consent collector, which marks it when it shows a popup
            val hasShownPopup = Ref.BooleanRef()

            when {
                controller.isFFUserConsentEnabled &&
                        !controller.accountRepository.currentAccountModel2().userConsent &&
                        !controller.accountRepository.currentAccountModel2().consentPromptsDisabled -> {

                    // The account state is set to consent initialisation with an empty model, and
                    // the free-trial popup is cancelled, before the consent screen is composed.
                    controller.accountRepository.accountStateFlow.value = AccountState(
                        EmptyAccountModel,
                        AccountUpdateStatus.USER_CONSENT_INITIALISATION,
                        AccountUpdateRequestType.UPDATE_USER_CONSENT)
                    controller.cancelFreeTrialPopup()
                    controller.logger.debug("HomeActivityController displayUserConsent")
                    controller.activity.binding.screenUserConsent.setContent {
                        NewUserConsent(controller.accountRepository) }
                    hasShownPopup.element = true
                }
                // What's new shows when the flag is on and the installed version code is above the
                // stored one; an unset preference reads as 0, so any positive version code shows
                // it.
                controller.launchDarklyService.isEnabled(FeatureFlag.IS_WHATS_NEW_ENABLED) &&
                        ContextUtils.getAppVersionCode2(controller.activity.application) >
                        controller.preferenceService.persistentPrefs.getLong("PREF_WHATS_NEW_LAST_VERSION_CODE", 0L) -> {
                    val onClose: () -> Unit = { controller.closeWhatsNew() }
                    controller.logger.debug("HomeActivityController displayWhatsNew")
                    ComposeBinder.showBottomSheet(controller.activity.binding.bottomSheetView, { onClose() }) {
                        BottomSheetWhatsNew(onClose)
                    }
                    // For example, a stored 41 and an installed 42 show the sheet and store 42, so
                    // the next call skips this branch; apply writes the value asynchronously.
                    val versionCode = ContextUtils.getAppVersionCode2(controller.activity.application)
                    val preferences = controller.preferenceService.persistentPrefs
                    val editor = preferences.edit()
                    editor.putLong("PREF_WHATS_NEW_LAST_VERSION_CODE", versionCode)
                    editor.apply()
                    hasShownPopup.element = true
                }
                // Marketing consent is the fallback, reached only when both branches above fail
                // and consent prompts are not disabled. collect suspends this handler until the
                // flow completes or the coroutine is cancelled, so nothing queued behind this emit
                // in the same collector runs in the meantime.
                !controller.accountRepository.currentAccountModel2().consentPromptsDisabled -> {

                    controller.marketingConsentRepository.marketingConsentState.collect(
                        SwitchingCollector(5, controller, hasShownPopup))
                }
            }
        }
    }

    private fun showFreeTrialPopup(freeState: FreeTrialPopupState) {
        // A hidden state returns early; only a visible popup is shown.
        val popup = when (freeState) {
            is FreeTrialPopupHidden -> return
            is FreeTrialPopupVisible -> freeState
        }
        controller.logger.debug("HomeActivityController showFreeTrialPopup ${popup.isEndPopup}")
        // The redirection flag is read once for each show and passed into the sheet content, so a
        // flag change takes effect on the next popup.
        val redirectionEnabled = controller.launchDarklyService.isEnabled(FeatureFlag.IS_WEBAPP_PURCHASES_REDIRECTION_ENABLED)

        // The dismiss callback passes the same popup value to the controller.
        ComposeBinder.showBottomSheet(
            controller.activity.binding.freeTrialBottomSheetView,
            { controller.onFreeTrialPopupDismissed(popup) }
        ) {
            FreeTrialPopupBottomSheet(popup, controller, redirectionEnabled)
        }
    }

    private suspend fun observeConnectivity(stateTransition: StateTransition) {
        // Cancellation is checked before reading the state, so a cancelled collector leaves
        // freeTrialScheduled unchanged.
        coroutineContext.ensureActive()
        val state = stateTransition.currentState
        controller.logger.debug("HomeActivityController observeConnectivity state $state")
        // The flag is raised while offline; on reconnection the user is identified again
        if (state == ConnectivityStatus.NETWORK_OFFLINE) {
            // Connectivity states other than offline and online leave the flag as it is.
            controller.freeTrialScheduled = true
        } else if (state == ConnectivityStatus.ONLINE && controller.freeTrialScheduled) {
            controller.launchDarklyService.identifyUser(controller.accountRepository.currentAccountModel2().userId,
                controller.accountRepository.currentAccountModel2().email)
            // Clearing the flag means later online values without an offline one in between do
            // nothing; for example offline, offline, online, online calls identifyUser exactly
            // once.
            controller.freeTrialScheduled = false
        }
    }
}
