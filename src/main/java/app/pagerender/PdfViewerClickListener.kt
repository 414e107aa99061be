package app.pagerender

import android.Manifest
import android.content.DialogInterface
import com.rajat.pdfviewer.PdfViewerActivity
import tasks.ActivityTask

/**
 * Dialog click listener; [caseIndex] selects the action taken on click.
 */
class PdfViewerClickListener(
    val activity: PdfViewerActivity,
    val caseIndex: Int,
) : DialogInterface.OnClickListener {
    /**
     * runOnUiThread runs at once when already on the UI thread, otherwise it posts.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val e = activity
        when (caseIndex) {
            0 -> {
                e.runOnUiThread(ActivityTask(e, 4))
            }

            1 -> {
                // Asks for the write-storage permission again from the dialog's grant button.
                e.C.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            else -> {
                e.s(e.w)
            }
        }
    }
}
