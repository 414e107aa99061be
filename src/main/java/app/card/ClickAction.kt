/*
 * Handles a click using untyped slots whose meaning depends on kind. Kind 0 either opens a sheet
 * through a coroutine scope or shows a confirmation dialog built from BannerChangeLocationHelper.
 * Kind 1 handles a free-trial popup click through HomeActivityController: it either starts a
 * free-trial load or, for an end popup, opens the purchase page or a Learn More popup, depending
 * on flag.
 */
package app.card

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.camera.tasks.FreeTrialCallback
import app.camera.tasks.HomeActivityController
import app.camera.tasks.ShowLearnMorePopup
import androidx.appcompat.app.AlertDialog.Builder
import app.dialog.actions.ZalsaTixNavigator as BannerChangeLocationHelper
import app.dialog.actions.DialogClickDispatcher
import app.freetrial.popup.FreeTrialPopupVisible
import app.freetrial.popup.LoadFreeTrialSuspend
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dispatches on kind; what first, second and payload hold depends on kind and flag, and each
 * branch casts them, so a mismatched combination throws ClassCastException when invoked.
 * The other kinds (sheet state job, dispatcher cancel) were dropped: another version's screens, which nothing constructs.
 */
class ClickAction private constructor(
    val kind: Int,
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val payload: Any?,
) : () -> Unit {
    /**
     * Builds kind 1. The popup state goes in first, the controller in second, and the callback in
     * payload; the callback is read only when the popup is an end popup.
     */
    constructor(popupState: FreeTrialPopupVisible, controller: HomeActivityController, flag: Boolean, onInsidersClick: () -> Unit) : this(
        1,
        flag,
        popupState,
        controller,
        onInsidersClick,
    )

    /**
     * For kind 0, a true flag needs payload to be a SheetState. A false flag needs second to be a
     * BannerChangeLocationHelper or null.
     */
    constructor(flag: Boolean, scope: CoroutineScope, second: Any?, payload: Any?, kind: Int) : this(
        kind,
        flag,
        scope,
        second,
        payload,
    )

    override fun invoke() {
        // Kinds other than 0 and 1 have no branch, so invoke does nothing for them.
        when (kind) {
            0 -> {
                if (flag) {
                    (first as CoroutineScope).launch(block = ShowSheetLambda(payload as SheetState))
                } else {
                    // A null helper makes the click do nothing.
                    val helper = second as BannerChangeLocationHelper?
                    if (helper != null) {
                        helper.logger.log("BannerChangeLocationHelper openUserNonInsidersMemberPopup")
                        val builder = Builder(helper.context, 2132017169)
                        val strings = helper.strings
                        builder.setNegativeButton(strings.getString(2131951877), null)
                        // Only the positive button gets a listener, a DialogClickDispatcher on the
                        // helper with mode 0. The negative button has a null listener, so it only
                        // dismisses the dialog.
                        builder.setPositiveButton(strings.getString(2131952400), DialogClickDispatcher(helper, 0))
                        val message = strings.getString(2131952401)
                        builder.setMessage(message)
                        builder.create()
                        builder.show()
                    }
                }
            }
            1 -> {
                val popupState = first as FreeTrialPopupVisible
                val isEndPopup = popupState.isEndPopup
                val controller = second as HomeActivityController
                // When the popup is not an end popup, the free-trial load runs on the IO
                // dispatcher in the popup view model's scope, with FreeTrialCallback in mode 1 as
                // its success handler.
                if (!isEndPopup) {
                    val freeTrialController = controller.freeTrialPopupViewModel
                    val onStartFreeTrialSuccess = FreeTrialCallback(controller, popupState, 1)
                    freeTrialController.viewModelScope.launch(
                        Dispatchers.IO,
                        block = LoadFreeTrialSuspend(freeTrialController, onStartFreeTrialSuccess),
                    )
                } else {
                    val callback = payload as () -> Unit
                    if (flag) {
                        controller.logger.log("HomeActivityController: Feature flag ON, redirecting to webapp Insiders Club purchase page")
                        // With the flag on, the popup is marked shown and the callback runs before
                        // the browser opens the purchase URL.
                        controller.preferenceService.markShown()
                        callback()
                        val url = controller.serverEndpointService.insidersClubPurchaseUrl()
                        controller.externalBrowserNavigationDelegate.open(url)
                    } else {
                        controller.logger.log("HomeActivityController: Feature flag OFF, showing Learn More popup")
                        // With the flag off, the callback is handed to ShowLearnMorePopup in the
                        // activity's lifecycle scope instead of being called here.
                        controller.activity.lifecycleScope.launch(block = ShowLearnMorePopup(controller, callback))
                    }
                }
            }
        }
    }
}
