package app.home

import app.gallery.photodelete.PhotoIndex
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The confirmed delete of the owned gallery's selection, as the block that the delete
 * confirmation launches: [LoadApiResultLambda] deletes the photos and reports the result.
 */
class SelectedPhotosJob(
    private val owner: OwnedGalleryHeaderBehavior,
    private val selection: PhotoIndex,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadApiResultLambda(owner, selection).invoke()
}
