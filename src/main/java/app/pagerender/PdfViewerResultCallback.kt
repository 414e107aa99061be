package app.pagerender

import android.app.Activity
import android.app.AlertDialog
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.rajat.pdfviewer.PdfViewerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import results.ActivityResult
import results.ActivityResultListener

/**
 * Activity result callback; [caseIndex] selects which result is handled.
 */
class PdfViewerResultCallback(
    val activity: PdfViewerActivity,
    val caseIndex: Int,
) : ActivityResultListener {
    override fun onActivityResult(result: Any?) {
        val e = activity
        when (caseIndex) {
            0 -> {
                // A denial shows a dialog whose grant button asks for the permission again through
                // click listener case 1; cancel only closes it.
                val granted = result as Boolean
                if (granted) {
                    e.u()
                } else {
                    AlertDialog.Builder(e)
                        .setTitle(e.permission_required_title)
                        .setMessage(e.permission_required)
                        .setPositiveButton(
                            e.pdf_viewer_grant,
                            PdfViewerClickListener(
                                e,
                                1
                            )
                        )
                        .setNegativeButton(e.pdf_viewer_cancel, null)
                        .show()
                }
            }

            else -> {
                val r = result as ActivityResult
                // A cancelled pick or a result without a uri does nothing.
                if (r.resultCode == Activity.RESULT_OK) {
                    val uri: Uri? = r.data?.data
                    if (uri != null) {
                        // The uri is handled on IO within lifecycleScope, which cancels the work
                        // when the activity is destroyed.
                        e.lifecycleScope.launch(Dispatchers.IO, block = PickedUriTask(e, uri))
                    }
                }
            }
        }
    }
}
