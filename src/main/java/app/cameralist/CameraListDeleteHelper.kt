/*
 * Runs the delete flow for a camera list row. deleteCamera checks the camera's transmission
 * subscription. When the plan is free, it shows a confirmation dialog whose positive button turns
 * on the loading overlay and launches DeleteCameraLambda on the IO dispatcher in the activity's
 * lifecycleScope. Otherwise it shows an informational dialog with only a dismiss button.
 * DeleteCameraLambda reads repository, snackBarHelper and dialogHelper back from this helper.
 */
package app.cameralist

import androidx.appcompat.app.AlertDialog
import dalritor.applink.R
import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.camera.CameraModel
import app.cameralist.controller.CameraListRepository
import app.logging.LogLevel
import app.logging.Logger2
import app.snackbar.HomeSnackBarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraListDeleteHelper(
    val activity: BaseActivity,
    val dialogHelper: OnDemandDialogHelper,
    val snackBarHelper: HomeSnackBarHelper,
    val repository: CameraListRepository,
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    /** The list row's delete button: the delete flow in the button's context. */
    fun onDeleteCameraClicked(view: android.view.View, camera: CameraModel) = deleteCamera(view.context, camera)

    fun deleteCamera(context: Context, camera: CameraModel) {
        logger.debug("CameraListDeleteHelper deleteCameraNotReported ")
        // transmissionSubscriptionModel is read without a null check, while its isFree and
        // draneNexModel's isFree are nullable and only compared with == true.
        val subscriptionPlan = camera.transmissionSubscriptionModel

        // The two alternatives differ only in draneNexModel's flag, true or anything else, so
        // together they hold exactly when subscriptionPlan.isFree is true, and false or null goes
        // to the else branch. For example, isFree true with draneNexModel null passes through the
        // second alternative.
        if ((subscriptionPlan.isFree == true && subscriptionPlan.draneNexModel?.isFree == true)
            || (subscriptionPlan.isFree == true && subscriptionPlan.draneNexModel?.isFree != true)
        ) {
            // The overlay is shown before the coroutine starts, so it stays up while the delete
            // runs off the main thread. DeleteCameraLambda hides it again after either outcome.
            val deleteCall: (CameraModel) -> Unit = {
                dialogHelper.setLoadingVisible(true)
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    // Passing the helper itself lets the lambda reach the repository, snackbar
                    // helper and dialog helper without copying them.
                    DeleteCameraLambda(this@CameraListDeleteHelper, camera)()
                }
            }
            val dialogClickListener = DialogInterface.OnClickListener { _, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        deleteCall(camera)
                    }
                }
            }
            val title = dialogHelper.stringProvider
                .getString2(R.string.not_report_delete_devices)
                .replace("{name_of_the_device}", camera.title)
            val builder = AlertDialog.Builder(context, 2132017169)
            builder.setTitle(title)
            builder.setMessage(
                dialogHelper.stringProvider.getString2(R.string.not_report_delete_devices_description)
            )
            builder.setPositiveButton(
                dialogHelper.stringProvider.getString2(R.string.free_not_report_button_element), dialogClickListener
            )
            builder.setNegativeButton(
                dialogHelper.stringProvider.getString2(
                    R.string.free_not_report_cancel_button_element
                ), null
            )
            builder.create()
            builder.show()
        } else {
            // For a plan that is not free, no delete is offered: the dialog's only button has a
            // null listener and just closes it.
            val builder = AlertDialog.Builder(context, 2132017169)
            builder.setTitle(
                dialogHelper.stringProvider
                    .getString2(R.string.map_device_not_reported_dialog_title)
            )
            builder.setMessage(
                dialogHelper.stringProvider
                    .getString2(R.string.map_device_not_reported_dialog_text)
            )
            builder.setNegativeButton(dialogHelper.stringProvider
                .getString2(R.string.map_device_not_reported_dialog_ok_button), null)

            builder.show()
        }
    }
}
