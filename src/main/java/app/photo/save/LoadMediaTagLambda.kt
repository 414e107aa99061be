/*
 * Fetches the custom tags of the given photo from the helper's custom tag repository and returns
 * the response's result.
 */
package app.photo.save

import app.photoviewer.PhotoItem

// Lambda classes
class LoadMediaTagLambda(
    private val viewModel: PhotoViewerToolbarIconHelper,
    private val args: PhotoItem
) {
    suspend operator fun invoke() =
        viewModel.customTagRepository.getMediaCustomTags(args.photoId.value).result
}
