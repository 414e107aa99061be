/*
 * Asks the gallery bottom sheet tags helper which species to show for a photo, passing the viewer
 * config's showSpecies setting.
 */
package app.photo.save

import app.photoviewer.PhotoItem

class LoadTagStateLambda(
    private val viewModel: PhotoViewerToolbarIconHelper,
    private val args: PhotoItem
) {
    suspend operator fun invoke() =
        viewModel.galleryBottomSheetModalTagsHelper.getSpeciesToShow(
            args.photoId.value,
            viewModel.photoViewerConfig.showSpecies
        )
}
