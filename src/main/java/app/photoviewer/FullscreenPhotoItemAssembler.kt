/*
 * Turns gallery photos into fullscreen viewer items. It first refreshes the species repository,
 * then drops placeholder entries and copies each remaining photo into a PhotoItem. Each
 * PhotoItem's species list is resolved against the repository's current species. The load must
 * complete before the repository state is read, because the lookup uses whatever species list that
 * state holds at that moment.
 */
package app.photoviewer

import filters.repository.FiltersRepository
import app.gallery3.GalleryPhoto
import app.gallery3.GalleryPlaceholders
import app.logging.LogLevel
import app.logging.Logger2
import app.emptystate.SpeciesFilter

class FullscreenPhotoItemAssembler(
    val speciesRepository: FiltersRepository,
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    suspend fun assembleWith(galleryPhotos: List<GalleryPhoto>): List<PhotoItem> {
        speciesRepository.loadSpecies()
        val currentSpecies = speciesRepository.speciesState.value.species
        logger.debug("FullscreenPhotoItemAssembler assembleWith currentSpecies list: $currentSpecies")
        // Placeholders are left out of the fullscreen list
        val photos = galleryPhotos.filter {
            // An entry is dropped if it is flagged as a placeholder or carries the history-limit
            // photo id, so neither kind reaches the viewer.
            !it.isPlaceholder && it.photoId != GalleryPlaceholders.historyLimitPhotoId
        }
        return photos.map { photo ->
            // Keep only the photo's species that the repository currently knows
            val species = ArrayList<SpeciesFilter>()
            for (photoSpecies in photo.species) {
                // The lookup is linear for each species id, ids with no match are skipped, and the
                // photo's order is kept. For example, photo species [a, b] against repository
                // species [b, c] yields just [b].
                val match = currentSpecies.firstOrNull { it.speciesId == photoSpecies }
                if (match != null) {
                    species.add(match)
                }
            }
            PhotoItem(
                photo.photoId,
                photo.cameraId,
                photo.mediumThumbnailUrl,
                photo.largeThumbnailUrl,
                photo.fullscreenUrl,
                photo.dateTaken,
                photo.isVideo,
                species,
                photo.hdStatus,
                photo.videoPreviewUrls,
                photo.hdVideoStatus,
                photo.hdVideoUrl,
                photo.streamVideoUrl,
            )
        }
    }
}
