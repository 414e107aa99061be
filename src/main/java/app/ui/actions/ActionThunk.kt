/*
 * Packs a numeric kind and two untyped payloads into a zero-argument callback whose invoke picks
 * one UI action by kind: updating a date-range selection, resetting a map's bearing, launching
 * coroutines, navigating to a camera status screen, toggling tooltips, clearing bottom-sheet
 * states, playing a scan-success animation or animating a banner. Callers build an ActionThunk
 * whose payloads match the casts of the chosen branch, and the casts run only when invoke is
 * called. Each branch returns Unit except kind 21, which returns true. The small extension
 * functions give those branches access to Compose float and int states.
 */
package app.ui.actions

import androidx.constraintlayout.widget.ConstraintLayout
import app.banner3.AccessibilityBannerHelper
import app.camera.actions2.DispatchAction
import app.camera.banner.NoConnectivityBannerHelper
import home.HomeActivityDirector
import app.camera.viewmodel2.NoBottomSheet
import app.camera.viewmodel2.NoOnDemandBottomSheet
import app.cameralist.CameraOnDemandSheet
import app.cameralist.CameraSheetContent
import app.cameralist.DispatchingLambda
import app.dispatch.SwitchAnimatorListener
import app.messagecenter.MessageCenterLaunchBlock
import app.messagecenter2.MessageCenterViewModel
import app.navigation.BaseWebFragmentBundle
import app.notification.NotificationEntity
import app.onboarding.referral.DeviceActivationReferralController
import app.permission.camera.ScanFlashController
import app.referral.ui.RedeemController
import app.scan.ScanSuccessHook
import app.support.SupportViewModel
import chart.style.LayoutSpec
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.easeTo
import filter.modal.ApplyClicked
import filter.modal.BackEvent
import filter.modal.ClearSection
import filter.modal.OpenSettingsEvent
import filter.modal.Section
import androidx.compose.ui.platform.SoftwareKeyboardController
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import dalritor.applink.cameralist.status.CameraStatusFragment
import dalritor.applink.onboarding.databinding.Onboarding04DeviceregistrationreferralFragmentBinding
import dalritor.applink.profile.databinding.ReferralFragmentBinding
import app.supportitems.ContactItem
import app.supportitems.SupportManualItem
import app.supportitems.SupportScreenItem
import contact.ContactState
import ui.model.TextWithButtonItem
import app.ui.actions.DateRangeState

/** The merged code's state type, read and written as a value of any type. */
private typealias g0_2 = androidx.compose.runtime.MutableState<Any?>

/** The float state's getter and setter. */
private fun MutableFloatState.getFloat(): Float = floatValue

/**
 * Used by kind 12 to put the drag offset back to zero whether or not the threshold was crossed.
 */
private fun MutableFloatState.setFloat(value: Float) {
    floatValue = value
}

/** The int state's setter. */
private fun MutableIntState.setInt(value: Int) {
    intValue = value
}

/**
 * Zero-argument callback whose [kind] selects the action that runs on [first] and [second].
 * Kinds 4, 5, 6, 11, 22 and 24 were dropped: library internals that nothing constructs.
 * Kind 27 (tooltip margin after layout) was dropped: another version's screens, which nothing constructs.
 * Kind 25 (a coroutine launch on library lambdas q0.g_2/r4_2, which exist nowhere) was dropped: another version's code, which nothing constructs.
 */
class ActionThunk : () -> Any? {
    /**
     * Any kind without its own branch, including unknown values, falls to the else branch, which
     * treats first as a callback and second as an int state. The payloads are stored untyped, so a
     * wrong pairing of kind and payload throws ClassCastException only when invoke runs, not at
     * construction.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The parameters are stored crosswise: the date goes into first and the state into second,
     * which is the layout that kind 1 reads.
     */
    constructor(state: DateRangeState, date: LocalDate?) {
        this.kind = 1
        this.second = state
        this.first = date
    }

    /**
     * Builds a kind 10 thunk, which launches the block in the scope without waiting for a
     * dispatch.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) {
        this.kind = 10
        this.first = scope
        this.second = block
    }

    /**
     * Builds a kind 8 thunk, which opens an in-app browser bundle through showBrowser.
     */
    constructor(helper: AccessibilityBannerHelper, showBrowser: (BaseWebFragmentBundle) -> Unit) {
        this.kind = 8
        this.first = helper
        this.second = showBrowser
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> {
                // Passes the current start and end dates to the two-argument callback in first.
                // The end is read from endDateState and cast to a non-null LocalDate, so a null
                // end fails the cast.
                val dateRange = second as DateRangeState
                val date = dateRange.startDate
                val value = dateRange.endDateState.value as LocalDate
                (first as Function2<Any?, Any?, Any?>).invoke(date, value)
                return Unit
            }
            // A two-tap range picker. Example: start is the 10th and enabledValue is false. A tap
            // on the 5th sets the start to the 5th and the end to the 10th; a tap on the 12th sets
            // only the end to the 12th. Either way enabledValue becomes true, so the next tap
            // collapses start and end onto the tapped day and clears enabledValue again.
            1 -> {
                val date = first as LocalDate
                val dateRange = second as DateRangeState
                val enabledState = dateRange.enabledState
                val enabledValue = enabledState.value as Boolean
                val startState = dateRange.startDateState
                val endState = dateRange.endDateState
                if (enabledValue) {
                    startState.value = date
                    endState.value = date
                    enabledState.value = false
                } else {
                    if (date.compareTo(dateRange.startDate) < 0) {
                        // The end takes the start from before this tap, then the start moves to
                        // the earlier date, so the range stays ordered.
                        endState.value = dateRange.startDate
                        startState.value = date
                    } else {
                        endState.value = date
                    }
                    enabledState.value = true
                }
                return Unit
            }
            // Zeroes the state in first, then eases the map camera back to bearing 0, so north
            // points up. With no MapView or map only the state is reset.
            2 -> {
                (first as g0_2).value = 0.0f
                val mapView = second as MapView?
                val mapboxMap = mapView?.getMapboxMap()
                if (mapboxMap != null) {
                    val options = CameraOptions.Builder().bearing(0.0).build()
                    mapboxMap.easeTo(options)
                }
                return Unit
            }
            3 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as Function0<*>).invoke()
                return Unit
            }
            7 -> {
                // Launched with the default start, so the message-center block is only scheduled,
                // unlike kind 10.
                val block = MessageCenterLaunchBlock(second as MessageCenterViewModel, null)
                (first as CoroutineScope).launch(block = block as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            8 -> {
                val helper = first as AccessibilityBannerHelper
                // The title and URL come from string resources and are sent as one bundle through
                // the callback in second.
                val str1 = helper.stringProvider.get(2131951658)
                val str2 = helper.stringProvider.get(2131951657)
                helper.logger.log("AccessibilityHelper showInternAppBrowser")
                (second as Function1<Any?, Any?>).invoke(BaseWebFragmentBundle(str1, str2))
                return Unit
            }
            9 -> {
                val entity = first as NotificationEntity?
                if (entity != null) {
                    val cameraId = entity.targetId
                    if (cameraId != null) {
                        val viewModel = second as MessageCenterViewModel
                        val cameraHomeActivityDirector = viewModel.messageCenterNavigationDelegate as HomeActivityDirector
                        cameraHomeActivityDirector.logger.log("HomeActivityDirector goBackToMessageCenterScreen")
                        val level2Choreographer = cameraHomeActivityDirector.messageCenterBehavior
                        level2Choreographer.logger.log("MessageCenterBehavior showCameraStatusScreen")
                        val cameraStatusFragment = CameraStatusFragment.newInstance(cameraId, true, true)
                        level2Choreographer.level2FragmentChoreographer.setFragment(cameraStatusFragment)
                    }
                }
                return Unit
            }
            10 -> {
                // Wraps the plain suspend block so it can be launched as a scope extension.
                // CoroutineStart.UNDISPATCHED runs it at once on the calling thread until its
                // first suspension.
                val block: suspend CoroutineScope.() -> Unit = { (second as suspend () -> Unit).invoke() }
                (first as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = block as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            12 -> {
                val animatedFloat = second as MutableFloatState
                // The callback fires only for offsets below -100: at -150 it runs, at -50 it does
                // not. The offset is reset to 0 in both cases.
                if (animatedFloat.getFloat() < -100.0f) {
                    (first as Function0<*>).invoke()
                }
                animatedFloat.setFloat(0.0f)
                return Unit
            }
            13 -> {
                // Shows or hides the tooltip anchored to the "more info" view of the referral
                // binding.
                val tooltipHelper = (first as DeviceActivationReferralController).baseTooltipHelper
                val moreInfo = (second as Onboarding04DeviceregistrationreferralFragmentBinding).onboardingDeviceregistrationreferralMoreinfo
                tooltipHelper.toggleTooltip(moreInfo)
                return Unit
            }
            14 -> {
                val isActive = (first as TextWithButtonItem).isActive
                val onEvent = second as Function1<Any?, Any?>
                // An active item opens settings; an inactive one sends the back event instead.
                if (isActive) {
                    onEvent.invoke(OpenSettingsEvent)
                } else {
                    onEvent.invoke(BackEvent)
                }
                return Unit
            }
            15 -> {
                // Clears only the section whose type the Section in second carries.
                val clearSection = ClearSection((second as Section<*>).type)
                (first as Function1<Any?, Any?>).invoke(clearSection)
                return Unit
            }
            16 -> {
                // setInt(-1) runs only while the state holds false.
                if (!((second as g0_2).value as Boolean)) {
                    (first as MutableIntState).setInt(-1)
                }
                return Unit
            }
            17 -> {
                (first as LayoutSpec).setHandler(ApplyClicked)
                (second as Function0<*>).invoke()
                return Unit
            }
            18 -> {
                val cameraViewModel = (first as CameraSheetContent).cameraViewModel
                // Resets the camera sheet state to NoBottomSheet before the dismiss callback runs.
                cameraViewModel.logger.log("CameraViewModel clearBottomSheetState")
                cameraViewModel.mutableState.value = NoBottomSheet
                (second as Function0<*>).invoke()
                return Unit
            }
            19 -> {
                val onDemandBSViewModel = (first as CameraOnDemandSheet).viewModel
                // Same order as kind 18, applied to the on-demand sheet state.
                onDemandBSViewModel.logger.log("CameraOnDemandBottomSheetViewModel clearOnDemandBottomSheetState")
                onDemandBSViewModel.onDemandState.value = NoOnDemandBottomSheet
                (second as Function0<*>).invoke()
                return Unit
            }
            20 -> {
                val contactItem = first as ContactItem
                val isScreenItem = contactItem is SupportScreenItem
                val supportViewModel = (second as ContactState).viewModel
                // Screen items open by screen, manual items by manual and title. Any other
                // ContactItem type does nothing.
                if (isScreenItem) {
                    (supportViewModel as SupportViewModel).openContact(screen = (contactItem as SupportScreenItem).screen)
                } else if (contactItem is SupportManualItem) {
                    (supportViewModel as SupportViewModel).openContact(manual = contactItem.manual, title = contactItem.title)
                }
                return Unit
            }
            21 -> {
                (first as DispatchAction).invoke()
                if ("PrimaryNotEditable" == "PrimaryEditable") {
                    val keyboardController = second as SoftwareKeyboardController?
                    if (keyboardController != null) {
                        keyboardController.show()
                    }
                }
                // Returns true rather than Unit.
                return true
            }
            23 -> {
                // Same tooltip toggle as kind 13, anchored to the referral explanation link.
                val tooltipHelper = (first as RedeemController).tooltipHelper
                val referralExplanationLink = (second as ReferralFragmentBinding).referralExplanationLink
                tooltipHelper.toggleTooltip(referralExplanationLink)
                return Unit
            }
            26 -> {
                // After the hook runs, the camera preview is released and the reticle animation is
                // stopped and zeroed. The scan prompt is hidden and any flash animation is
                // cancelled before the success animation is shown.
                ScanSuccessHook.run()
                val scanFlashController = first as ScanFlashController
                val cameraScanFragmentBinding = scanFlashController.fragment.binding
                scanFlashController.cameraPreviewController.get().release()
                val cameraReticleAnimator = cameraScanFragmentBinding.scanReticle.cameraReticleAnimator
                cameraReticleAnimator.active = true
                cameraReticleAnimator.animatorSet.cancel()
                cameraReticleAnimator.alpha = 0.0f
                cameraReticleAnimator.radius = 0.0f
                cameraReticleAnimator.scale = 1.0f
                cameraScanFragmentBinding.scanPrompt.setVisibility(8)
                val animator = scanFlashController.flashAnimator
                if (animator != null) {
                    animator.cancel()
                }
                val fragmentBinding = scanFlashController.fragment.binding
                fragmentBinding.scanSuccessanim.setVisibility(0)
                // The listener is attached before playAnimation, so it receives the animation's
                // events and can call the callback in second.
                fragmentBinding.scanSuccessanim.addAnimatorListener(SwitchAnimatorListener(second as Function0<*>, 9))
                fragmentBinding.scanSuccessanim.playAnimation()
                return Unit
            }
            28 -> {
                val banner = first as ConstraintLayout
                // The height is read before the banner is hidden and made transparent, and it is
                // then handed to animateIn as the starting offset.
                val y = banner.measuredHeight.toFloat()
                banner.setVisibility(8)
                banner.setAlpha(0.0f)
                val close = second as NoConnectivityBannerHelper
                close.noConnectionBannerHost.animateIn(y, DispatchingLambda(20, banner, close) as (Boolean) -> Unit)
                return Unit
            }
            else -> {
                (first as Function0<*>).invoke()
                (second as MutableIntState).setInt(-1)
                // Fallback for every other kind: it runs the callback in first, then sets the int
                // state in second to -1.
                return Unit
            }
        }
    }
}
