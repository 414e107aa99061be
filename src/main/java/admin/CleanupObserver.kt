/*
 * Runs cleanup when an observed lifecycle owner is destroyed, with label choosing the action.
 * Label 0 deletes a ShareLogsDelegate's pending files, 1 clears a ViewBindingDelegate's binding,
 * and any other value deletes a PhotoViewerShareHelper's cached files. Each deletion logs the
 * file's path and the result of the delete.
 */
package admin

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.photo.save.PhotoViewerShareHelper
import app.messaging.client.ViewBindingDelegate

internal class CleanupObserver(
    private val target: Any,
    private val label: Int
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        // The label must match the type of target because each branch casts it; a mismatch throws
        // ClassCastException at destroy time.
        when (label) {
            0 -> {
                val delegate = target as ShareLogsDelegate
                delegate.pendingFiles.forEach { file ->
                    val path = file.getAbsolutePath()
                    // delete returns false rather than throwing when a file is already gone, so a
                    // missing file only shows up as result:false in the log.
                    val result = file.delete()
                    delegate.logger.debug(
                        StringBuilder().apply {
                            append("ShareLogsDelegate deleted file:")
                            append(path)
                            append(" result:")
                            append(result)
                        }.toString()
                    )
                }
            }
            1 -> {
                (target as ViewBindingDelegate<*>).binding = null
            }
            else -> {
                val helper = target as PhotoViewerShareHelper
                helper.cachedFiles.forEach { file ->
                    val path = file.getAbsolutePath()
                    val result = file.delete()
                    helper.logger.debug(
                        StringBuilder().apply {
                            append("PhotoViewerShareHelper deleted file:")
                            append(path)
                            append(" result:")
                            append(result)
                        }.toString()
                    )
                }
            }
        }
    }
}
