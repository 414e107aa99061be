/*
 * Routes a dialog button click to one of several actions chosen by the integer mode, casting the
 * untyped state and action arguments to whatever that mode expects. The three delete modes dismiss
 * the dialog first, show their helper's loading indicator, and then run the deletion on the IO
 * dispatcher in the helper fragment's view lifecycle scope, so the network call stays off the main
 * thread. The other modes pass a camera id to a callback, clear a popup preference, or hide the
 * keyboard before running a callback. Every cast is unchecked, so a mode paired with state or
 * action of the wrong type throws ClassCastException on click.
 */
package app.map.advanced

import android.content.DialogInterface
import app.api.provider.NetworkSuccessData
import app.camera.banner.AlertDialogHelper
import app.cameralist.DispatchingLambda
import app.dradetra.CameraSettingsScheduleController
import app.dradetra.ScheduleController
import app.maps.model.ParcelLineModel
import app.maps.model.UserShapeModel
import app.model.CameraId
import app.settings.ui.hideKeyboard
import app.settings.ui.viewLifecycleScope
import app.util.PreferencesUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * Dialog click listener; [mode] selects the action that is run with [state] and [action].
 * Mode 4 (a camera action) was dropped: another version's screens, which nothing constructs.
 */
class DialogClickHandler(
    private val mode: Int,
    private val state: Any,
    private val action: Any
) : DialogInterface.OnClickListener {
    /**
     * The pressed button index i is never read, so every button of the dialog triggers the same
     * action for a given mode.
     */
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        when (this.mode) {
            0 -> {
                dialogInterface?.dismiss()
                val targetId = (action as ParcelLineModel).lineId
                val helper = state as EvleRenLineActionHelper
                helper.setLoading(true)
                // Both the read-only profile check and the delete request run on the IO
                // dispatcher, and the coroutine is tied to the fragment's view lifecycle rather
                // than to the dialog, which is already dismissed.
                viewLifecycleScope(helper.fragment).launch(Dispatchers.IO) {
                    helper.logger.debug("EvleRenLineActionHelper deleteLine lineId : $targetId")
                    val repository = helper.userLineRepository
                    // A read-only profile never reaches the network service but still yields a
                    // NetworkSuccessData with null data, so handleResult runs on both paths.
                    val networkSuccessData = if (repository.accountRepository.getProfile().isReadOnlyProfile) {
                        repository.logger.debug("UserLineRepository deleteLine isReadOnlyProfile")
                        NetworkSuccessData(data = null)
                    } else {
                        repository.userLineNetworkService.deleteLine(targetId)
                    }
                    helper.handleResult(networkSuccessData, true)
                }
            }

            1 -> {
                dialogInterface?.dismiss()
                val controller = state as MapsMarkerSaveHelper
                controller.setLoadingVisible(true)
                // Named arguments let block come before context, and the marker id string from
                // action goes into DeleteMarkerCoroutine along with the helper.
                viewLifecycleScope(controller.fragment).launch(
                    block = DeleteMarkerCoroutine(
                        controller,
                        action as String
                    ), context = Dispatchers.IO
                )
            }

            2 -> {
                dialogInterface?.dismiss()
                val shapeId = (action as UserShapeModel).shapeId
                val helper = state as EvleRenShapeActionHelper
                helper.setLoadingVisible(true)
                viewLifecycleScope(helper.fragment).launch(
                    context = Dispatchers.IO,
                    block = DeleteShapeLambda(helper, shapeId)
                )
            }

            // Unlike the other modes, this one does not dismiss the dialog itself and only
            // forwards the camera id to the lambda.
            3 -> {
                (state as DispatchingLambda).invoke(action as CameraId)
            }

            5 -> {
                val controller = action as AlertDialogHelper
                val string = state as String
                val provider = controller.stringProvider
                // state is compared with three strings from the provider, and the first match
                // picks which popup preference is set to false, for example a match on the second
                // string writes only PREF_INSIDER_CLUB_GOTOWEBSITE_POPUP.
                if (string == provider.getString(2131952643)) {
                    val preferenceService = controller.preferenceService
                    PreferencesUtils.putBoolean(
                        preferenceService.persistentPrefs,
                        "persistentPrefs",
                        "PREF_FULL_HD_GOTOWEBSITE_POPUP",
                        false
                    )
                } else if (string == provider.getString(2131952933)) {
                    val preferenceService = controller.preferenceService
                    PreferencesUtils.putBoolean(
                        preferenceService.persistentPrefs,
                        "persistentPrefs",
                        "PREF_INSIDER_CLUB_GOTOWEBSITE_POPUP",
                        false
                    )
                } else if (string == provider.getString(2131954052)) {
                    val preferenceService = controller.preferenceService
                    PreferencesUtils.putBoolean(
                        preferenceService.persistentPrefs,
                        "persistentPrefs",
                        "PREF_TRANSMISSION_PLAN_GOTOWEBSITE_POPUP",
                        false
                    )
                }
                // This runs after whichever preference write happened, and it also runs when the
                // string matched none of the three.
                dialogInterface?.dismiss()
            }

            6 -> {
                val controller = state as ScheduleController
                // The keyboard is hidden before the callback runs and the dialog is dismissed
                // after it, the same order as the else branch.
                hideKeyboard(activity = controller.activity)
                (action as () -> Unit).invoke()
                dialogInterface?.dismiss()
            }

            else -> {
                // The else branch catches every mode not listed above, including negative values,
                // and not only one specific mode.
                val controller = state as CameraSettingsScheduleController
                val timePickerHelper = controller.timePickerHelper
                // pending is rebuilt from buildRanges before the callback is invoked, so the
                // callback sees the freshly built ranges.
                timePickerHelper.pending =
                    timePickerHelper.buildRanges()
                hideKeyboard(activity = controller.activity)
                (action as () -> Unit).invoke()
                dialogInterface?.dismiss()
            }
        }
    }
}
