/*
 * When invoked, pushes true into photoDeleteHelper's emptyState without suspending, ignoring the
 * passed scope.
 */
package app.gallery.photodelete

import kotlinx.coroutines.CoroutineScope

class DeletePhotoLambda(
    private val photoDeleteHelper: PhotoDeleteHelper
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(sender: CoroutineScope) {
        photoDeleteHelper.emptyState.tryEmit(true)
    }
}
