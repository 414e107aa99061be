package app.pagerender

import android.widget.Toast
import com.rajat.pdfviewer.PdfViewerActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the "file saved" toast of the activity.
 */
class FileSavedToastSuspendLambda(
    val activity: PdfViewerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = activity.file_saved_successfully
        // Toast.makeText needs a thread with a Looper, so this must run on the main dispatcher.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
