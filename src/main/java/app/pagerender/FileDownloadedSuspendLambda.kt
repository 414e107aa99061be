package app.pagerender

import java.io.File
import kotlinx.coroutines.CoroutineScope
import repository.TagRepositoryOwner

/**
 * Hands the downloaded file to the owner's download callbacks.
 */
class FileDownloadedSuspendLambda(
    val owner: TagRepositoryOwner,
    val file: File
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both casts require the owner's listener and its onDownloaded to have exactly these
        // types, otherwise ClassCastException.
        val callbacks = owner.listener as DownloadCallbacks
        (callbacks.onDownloaded as PdfViewerDispatchFunction).invoke(file)
    }
}
