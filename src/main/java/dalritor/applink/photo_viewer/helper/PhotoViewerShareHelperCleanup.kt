/*
 * Removes the shared photo files when the observed lifecycle owner is destroyed, and logs each
 * path with the result of its deletion.
 */
package dalritor.applink.photo_viewer.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import gu.PhotoShareState
import java.io.File

/**
 * Deletes the shared photo files once the lifecycle owner is destroyed.
 */
class PhotoViewerShareHelperCleanup(
    private val state: PhotoShareState
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        state.files.forEach { file: File ->
            val filePath = file.absolutePath
            // delete() returns false instead of throwing when a file cannot be removed.
            val result = file.delete()
            state.logger.log("PhotoViewerShareHelper deleted file:$filePath result:$result")
        }
    }
}
