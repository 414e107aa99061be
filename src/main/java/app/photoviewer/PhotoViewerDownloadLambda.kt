/*
 * Passes speciesId and the showSpecies setting to getSpeciesToShow and returns its result.
 */
package app.photoviewer

suspend fun PhotoViewerViewPagerViewHolder.downloadLambda(speciesId: String) = galleryBottomSheetModalTagsHelper.getSpeciesToShow(speciesId, photoViewerSettings.showSpecies)
