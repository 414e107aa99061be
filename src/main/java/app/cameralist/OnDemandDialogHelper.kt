/*
 * Builds the camera list's AlertDialogs from stringProvider texts and drives the loading overlay.
 * showConfirmDialog reads a per-command "do not show" preference and calls the confirm callback at
 * once when it is set. Otherwise it shows a dialog whose checkbox state ConfirmDialogClickListener
 * writes back on confirm. showCaptureDialog, showConnectionErrorDialog and setActive only forward
 * to other methods under other names. Every negative button has a null listener, so it only closes
 * its dialog, while confirming buttons run their callback through DialogClickListener.
 */
package app.cameralist

import androidx.appcompat.app.AlertDialog
import dalritor.applink.R
import android.content.Context
import app.model.CameraId
import android.content.res.ColorStateList
import android.widget.CheckBox
import android.widget.LinearLayout
import app.applink.prefs.PreferenceService
import app.camera.banner.LoadingOverlayHelper
import app.insiders.DialogClickListener
import app.locale.StringProvider

class OnDemandDialogHelper(
    val stringProvider: StringProvider,
    val loadingOverlayHelper: LoadingOverlayHelper,
    val preferenceService: PreferenceService
) {
    fun showConfirmDialog(
        command: String,
        context: Context,
        onConfirmButtonClicked: () -> Unit
    ) {
        // "takeVideo" selects the video key and any other command the photo key. Both default to
        // false, so the dialog appears until the box has been ticked and confirmed once.
        val isNotifyNotShow = if (command == "takeVideo") {
            preferenceService.prefs.getBoolean(
                "PREF_ON_DEMAND_TAKE_VIDEO_DO_NOT_SHOW",
                false
            )
        } else {
            preferenceService.prefs.getBoolean(
                "PREF_ON_DEMAND_TAKE_PHOTO_DO_NOT_SHOW",
                false
            )
        }
        // With the flag set, the callback runs synchronously and no dialog is built.
        if (isNotifyNotShow) {
            onConfirmButtonClicked()
        } else {
            // Photo texts are the defaults; the "takeVideo" branch below overwrites message, title
            // and button text.
            var buttonDescription = stringProvider
                .getString2(R.string.live_view_snackbar_take_button)
            var message = stringProvider
                .getString2(R.string.live_view_snackbar_dialog_message)
            var title = stringProvider
                .getString2(R.string.live_view_snackbar_dialog_title)

            if (command == "takeVideo") {
               message = stringProvider
                    .getString2(R.string.live_view_snackbar_dialog_message_video)
                val buttonDescriptionVideo = stringProvider
                    .getString2(R.string.live_view_snackbar_take_video_button)
                val titleVideo = stringProvider
                    .getString2(R.string.live_view_snackbar_dialog_title_video)

                buttonDescription = buttonDescriptionVideo
                title = titleVideo
            }

                // The dialog's custom view is a vertical layout padded 16dp left and right and
                // 11dp top and bottom, holding only the checkbox.
                val dialogLayout = LinearLayout(context)
                dialogLayout.orientation = LinearLayout.VERTICAL
                val padding_16dp = dialogLayout
                    .resources
                    .getDimensionPixelSize(R.dimen.padding_16dp)
                val padding_11dp = dialogLayout
                    .resources
                    .getDimensionPixelSize(R.dimen.padding_11dp)
                dialogLayout.setPadding(padding_16dp, padding_11dp, padding_16dp, padding_11dp)

                // The checkbox starts unticked, so confirming without touching it stores false.
                val checkBox = CheckBox(context)
                checkBox.text = stringProvider
                    .getString2(R.string.snackbar_dialog_do_not_notify)
                checkBox.setTextAppearance(R.style.NormalText)
                checkBox.setTextColor(
                    context.getColor(R.color.gray400)
                )
                val colorStateList = ColorStateList.valueOf(
                    context.getColor(R.color.gray4)
                )
                checkBox.buttonTintList = colorStateList
                dialogLayout.addView(checkBox)

                // The listener gets the same command and checkbox, so it writes the very key read
                // above before running the callback.
                AlertDialog.Builder(context, 2132017169)
                    .setTitle(title)
                    .setMessage(message)
                    .setView(dialogLayout)
                    .setPositiveButton(buttonDescription, ConfirmDialogClickListener(
                        command,
                        this,
                        checkBox,
                        onConfirmButtonClicked)
                    )
                    .setNegativeButton(stringProvider
                        .getString2(R.string.confirmation_cancel_button), null)
                    .show()
            }
        }

    /**
     * Transmission-plan dialog: the positive button runs navigateToDraneNex, and Cancel just
     * closes.
     */
    fun showDraneNexDialog(
        context: Context,
        navigateToDraneNex: () -> Unit
    ) {
        AlertDialog.Builder(context, 2132017169)
            .setTitle(
                stringProvider
                    .getString2(R.string.live_view_transmission_plan_dialog_title)
            )
            .setMessage(
                stringProvider
                    .getString2(R.string.live_view_transmission_plan_dialog_text)
            )
            .setNegativeButton(stringProvider
                .getString2(R.string.confirmation_cancel_button), null)
            .setPositiveButton(
                stringProvider
                    .getString2(R.string.live_view_transmission_plan_dialog_button_text),
                DialogClickListener(2, navigateToDraneNex)
            )
            .show()
    }

    /** Asks before the user's access to a shared camera is removed; Remove runs onConfirm. */
    fun showDialogRemoveCamera(cameraId: CameraId, context: Context, onConfirm: () -> Unit) {
        // Title only, with no message; Remove runs onConfirm through DialogClickListener.
        AlertDialog.Builder(context, R.style.MyAlertDialog_Light)
            .setTitle(stringProvider.getString2(R.string.revoke_access))
            .setNegativeButton(stringProvider.getString2(R.string.confirmation_cancel_button), null)
            .setPositiveButton(stringProvider.getString2(R.string.button_remove), DialogClickListener(2, onConfirm))
            .show()
    }

    /** The capture confirmation under the name that the list row's capture button calls. */
    fun showCaptureDialog(action: String, context: Context, positiveAction: () -> Unit) =
        showConfirmDialog(action, context, positiveAction)

    /**
     * The camera is not in instant mode: the confirm button runs onConfirm (the camera's settings),
     * Cancel only closes the dialog.
     */
    fun showInstantWarningDialog(context: Context, onConfirm: () -> Any?) {
        // onConfirm is wrapped in a lambda so that a callback returning any value fits the
        // listener.
        AlertDialog.Builder(context, R.style.MyAlertDialog_Light)
            .setTitle(stringProvider.getString2(R.string.instant_mode_title_warning))
            .setMessage(stringProvider.getString2(R.string.instant_mode_msg_warning))
            .setNegativeButton(stringProvider.getString2(R.string.confirmation_cancel_button), null)
            .setPositiveButton(
                stringProvider.getString2(R.string.instant_mode_confirm_btn),
                DialogClickListener(2) { onConfirm() }
            )
            .show()
    }

    /**
     * The camera's signal is too weak for the capture: the positive button runs onSettings (the
     * camera's settings), Cancel only closes the dialog.
     */
    fun showSignalWarningDialog(context: Context, onSettings: () -> Any?) {
        // No title is set, only the low-signal message and two buttons.
        AlertDialog.Builder(context, R.style.MyAlertDialog_Light)
            .setMessage(stringProvider.getString2(R.string.camera_warning_info_signal_strength_low))
            .setNegativeButton(stringProvider.getString2(R.string.confirmation_cancel_button), null)
            .setPositiveButton(
                stringProvider.getString2(R.string.camera_settings_title),
                DialogClickListener(2) { onSettings() }
            )
            .show()
    }

    /** The name that the instant-command result handler calls. */
    fun showConnectionErrorDialog(context: Context) = showErrorDialog(context)

    /** Tells that the camera could not be reached. */
    fun showErrorDialog(context: Context) {
        // A single OK button with a null listener, so the dialog only closes.
        AlertDialog.Builder(context, R.style.MyAlertDialog_Light)
            .setTitle(stringProvider.getString2(R.string.alert_dialog_error))
            .setMessage(stringProvider.getString2(R.string.communication_failure_alert_text))
            .setPositiveButton(stringProvider.getString2(R.string.alert_dialog_button_ok), null)
            .show()
    }

    /** The loading overlay while a capture request is pending, as the capture action shows it. */
    fun setActive(active: Boolean) = setLoadingVisible(active)

    /**
     * true calls showLoading, and false calls hideLoadingIfVisible; deleteCall uses the first and
     * DeleteCameraLambda the second after each delete attempt.
     */
    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            loadingOverlayHelper.showLoading()
        } else {
            loadingOverlayHelper.hideLoadingIfVisible()
        }
    }

    /**
     * Delete confirmation: the accept button runs onConfirmButtonClicked through
     * DialogClickListener, and Cancel only closes.
     */
    fun showDeleteConfirmation(
        context: Context,
        onConfirmButtonClicked: () -> Unit
    ) {
        AlertDialog.Builder(context, 2132017169)
            .setTitle(
                stringProvider
                    .getString2(R.string.delete_alert_title)
            )
            .setMessage(
                stringProvider
                    .getString2(R.string.confirm_delete_device)
            )
            .setPositiveButton(stringProvider
                .getString2(R.string.confirm_delete_device_accept_button),
                DialogClickListener(3, onConfirmButtonClicked)
            )
            .setNegativeButton(stringProvider
                .getString2(R.string.confirmation_cancel_button), null)
            .show()
    }
}
