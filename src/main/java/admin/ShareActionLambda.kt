/*
 * Carries out one of the three share actions of the general admin page as a no-argument function,
 * with label choosing the action. Labels 0 and 1 send a plain-text chooser for the FCM token or
 * the displayed device id. Any other label runs the logs export. On an IO coroutine it flushes the
 * log store, then on the main thread it shows a progress dialog and launches a job. That job
 * writes a preferences file and a logs file to the cache, shares both through a chooser and
 * dismisses the dialog. Cancelling or dismissing the dialog cancels that job.
 */
package admin

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import dalritor.applink.base.AppLinkFileProvider
import androidx.lifecycle.lifecycleScope
import app.mainthread.MainHandlerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalritor.applink.R
import java.io.File
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Locale

internal class ShareActionLambda(
    private val controller: AdminShareController,
    private val label: Int
) : Function0<Unit> {
    override fun invoke() {
        when (label) {
            0 -> {
                // An empty token is not shared, and the click does nothing.
                if (controller.preferenceService.fcmToken.length > 0) {
                    val shareIntent: Intent = Intent(Intent.ACTION_SEND)
                    shareIntent.setType("text/plain")
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "FCM Token")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, controller.preferenceService.fcmToken)
                    val activity = controller.activity
                    activity.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            activity.getString(R.string.share)
                        )
                    )
                }
            }
            1 -> {
                // The text sent is the device id label's displayed text, so when deviceUuid is
                // empty it is the fallback string set by styledText.
                val shareIntent: Intent = Intent(Intent.ACTION_SEND)
                shareIntent.setType("text/plain")
                val activity = controller.activity
                val subject: String = activity.getString(R.string.admin_general_mobile_cloud_email_subject)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                val deviceIdLabel: String? = activity.getString(R.string.admin_general_mobile_cloud_device_id)
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    StringBuilder().apply {
                        append(deviceIdLabel)
                        append(" ")
                        append(controller.fragment.binding.adminGeneralMobileCloudDeviceIdValue.text)
                    }.toString()
                )
                activity.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        activity.getString(R.string.share)
                    )
                )
            }
            else -> {
                val delegate = controller.shareLogsDelegate
                // The export runs in the activity's lifecycle scope, so it stops if the activity
                // is destroyed. Flushing runs off the main thread and before the count and the
                // read that follow.
                delegate.activity.lifecycleScope.launch(Dispatchers.IO) {
                    delegate.logDatabase.flush()
                    // Views and dialogs must be built on the main thread, which is why execution
                    // switches here.
                    withContext(Dispatchers.Main) {
                        val logCount = delegate.logDatabase.countLogs()
                        val activity = delegate.activity
                        // The inflated layout is both the dialog's view and the place where
                        // writeLogsToFile finds the progress bar.
                        val progressLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_admin_export, null)
                        val dialog = AlertDialog.Builder(activity, R.style.AlertDialog_App_Dim_Default)
                            .setTitle(R.string.admin_export_logs_title)
                            .setView(progressLayout)
                            .setMessage(
                                activity.getResources()
                                    .getQuantityString(R.plurals.admin_export_logs_message, logCount, logCount)
                            )
                            .create()
                        // The job is held in monitorJob so the dialog's cancel button and dismiss
                        // listener can cancel the export.
                        val monitorJob = activity.lifecycleScope.launch {
                            val timestamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                                .format(ZonedDateTime.now(delegate.timeService.zoneId()))
                            // Both file names share this timestamp, so the prefs file and logs
                            // file of one export can be paired by name.
                            val prefsFileName = "pref_" + timestamp + ".txt"
                            val cacheDir = File(activity.getCacheDir(), "logs")
                            // mkdir and createNewFile just return false when the folder or file
                            // already exists. A second export within the same second reuses the
                            // same prefs file and appends to it.
                            cacheDir.mkdir()
                            val prefsFile = File(cacheDir, prefsFileName)
                            prefsFile.createNewFile()
                            prefsFile.appendText("Preferences\n")
                            prefsFile.appendText("-------------------\n")
                            (delegate.preferences.prefs.all.asSequence() + delegate.preferences.persistentPrefs.all.asSequence())
                                .forEach { entry ->
                                    val key = entry.key
                                    val value = entry.value
                                    prefsFile.appendText(
                                        StringBuilder().apply {
                                            append(key)
                                            append(" -> ")
                                            append(value)
                                        }.toString() + "\n"
                                    )
                                }
                            val logsFile = delegate.createLogFile(this, progressLayout, timestamp)
                            // If the cancel button or a dismissal cancelled the job while the
                            // files were being written, the job returns here without sharing.
                            if (!isActive) return@launch
                            // pendingFiles is the list CleanupObserver deletes when the activity
                            // is destroyed.
                            delegate.pendingFiles.add(logsFile)
                            delegate.pendingFiles.add(prefsFile)
                            val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                            val subject = activity.getString(R.string.admin_export_logs_subject_app_version)
                            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                                type = "text/plain"
                                putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    StringBuilder().apply {
                                        append(subject)
                                        append(" - ")
                                        // The subject's time is taken now, after writing, so it
                                        // can differ from the timestamp in the file names.
                                        append(dateFormatter.format(ZonedDateTime.now(delegate.timeService.zoneId())))
                                    }.toString()
                                )
                                putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.admin_export_logs_body))
                            }
                            val uris = ArrayList<Uri>()
                            // The files are passed as content URIs from the app's file provider,
                            // because ACTION_SEND_MULTIPLE reads them from EXTRA_STREAM.
                            uris.add(AppLinkFileProvider.getUriForFile(activity, logsFile))
                            uris.add(AppLinkFileProvider.getUriForFile(activity, prefsFile))
                            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                            activity.startActivity(
                                Intent.createChooser(
                                    shareIntent,
                                    activity.getString(R.string.share)
                                )
                            )
                            // Dismissal fires the dismiss listener below, which cancels
                            // monitorJob; by then the share chooser has already been started.
                            MainHandlerHolder.handler.post(Runnable {
                                dialog.dismiss()
                            })
                        }
                        // Both this button and any dismissal cancel the job. Cancelling twice, or
                        // cancelling a finished job, has no effect.
                        dialog.setButton(
                            -2,
                            activity.getString(R.string.share_logs_cancel),
                            DialogInterface.OnClickListener { _, _ -> monitorJob.cancel(null) }
                        )
                        dialog.setOnDismissListener(
                            object : DialogInterface.OnDismissListener {
                                override fun onDismiss(dialog: DialogInterface?) {
                                    monitorJob.cancel(null)
                                }
                            }
                        )
                        dialog.show()
                    }
                }
            }
        }
    }
}
