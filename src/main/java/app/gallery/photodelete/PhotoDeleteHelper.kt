/*
 * Keeps the photos and section dates picked for deletion and publishes through emptyState whether
 * anything is still picked. Each change edits the collections at once, then calls
 * updateEmptyState, whose coroutine on the fragment's view lifecycle scope runs only once the view
 * is started.
 */
package app.gallery.photodelete

import app.camera.photos.SectionDateData
import app.gallery5.GalleryFragment2
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.model.PhotoId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow

class PhotoDeleteHelper(
    private val fragment: GalleryFragment2
) {
    /**
     * Starts true, because nothing is picked before the first add.
     */
    val emptyState = MutableStateFlow(true)

    /**
     * Holds one list per camera. removePhoto drops a key once its list empties, so an empty map
     * means no photos are picked.
     */
    private val photosByCamera = hashMapOf<CameraId, ArrayList<PendingPhotoDelete>>()
    private val sectionDates = arrayListOf<SectionDateData>()
    val logger = Logger2(LogLevel.NONE, false, 0)

    // The selected section dates and the two section updates, under the names the header
    // click listener (admin.DispatchingClickListener 4) reads.
    val selectedSections: ArrayList<SectionDateData> get() = sectionDates
    fun updateSelection() = updateEmptyState()
    fun removeSection(sectionDateData: SectionDateData) = removeSectionDate(sectionDateData)

    /**
     * The lists are shared, so a later addPhoto for a camera already in the snapshot still shows
     * up in it.
     */
    fun snapshot(): PhotoIndex = PhotoIndex(
        photosByCamera.toMap(), // copies map structure (lists still mutable)
        sectionDates.toList() // copy
    )

    // The queued photos and their clearing under the names that the delete confirmation calls.
    fun selection(): PhotoIndex = snapshot()

    fun clearSelection() = clear()

    /**
     * Bounds are inclusive. A section from 10:00 to 12:00 matches both 10:00 and 12:00 but not
     * 12:01. With overlapping sections, the first one in the list wins.
     */
    fun findSectionDate(dateTime: ZonedDateTime): SectionDateData? {
        return sectionDates.firstOrNull {
            !(it.dateStart > dateTime || it.dateEnd < dateTime)
        }
    }

    fun containsSectionDate(sectionDateHolder: SectionDateData): Boolean {
        return sectionDates.any {
            it.matchesDays(sectionDateHolder)
        }
    }

    fun addPhoto(
        cameraId: CameraId,
        photoId: PhotoId,
        pendingRemove: Boolean
    ) {
        logger.debug("GalleryPhotoDeleteHelper add cameraId:$cameraId photoId:$photoId")
        // Duplicates are not checked, so adding one photoId twice stores two entries.
        photosByCamera.getOrPut(cameraId) { arrayListOf() }.add(
            PendingPhotoDelete(photoId = photoId, pendingRemove = pendingRemove)
        )
        updateEmptyState()
    }

    fun removeSectionDate(sectionDateData: SectionDateData) {
        logger.debug("GalleryPhotoDeleteHelper remove sectionDateHolder:$sectionDateData")
        sectionDates.removeAll {
            it == sectionDateData
        }
        updateEmptyState()
    }

    fun removePhoto(cameraId: CameraId, photoId: PhotoId) {
        logger.debug("GalleryPhotoDeleteHelper remove cameraId:$cameraId photoId:$photoId")
        photosByCamera[cameraId]?.let { owner ->
            val pendingPhotoToRemove = owner.find {
                it.photoId == photoId
            }
            pendingPhotoToRemove?.let {
                owner.remove(it)
            }
            if (owner.isEmpty()) {
                photosByCamera.remove(cameraId)
            }
        }
        updateEmptyState()
    }

    // Publishes whether nothing is pending deletion any more
    fun updateEmptyState(){
        fragment.viewLifecycleScope().launchWhenStarted {
            // Read when the coroutine runs, so several quick changes all publish the latest state.
            val isEmpty = photosByCamera.isEmpty() && sectionDates.isEmpty()
            logger.debug("GalleryPhotoDeleteHelper updateEmptyState isEmpty:$isEmpty")
            emptyState.value = isEmpty
        }
    }

    fun clear() {
        logger.debug("GalleryPhotoDeleteHelper clear ")
        photosByCamera.clear()
        sectionDates.clear()
        // Both collections are already empty before this coroutine, and the one updateEmptyState
        // launches in turn, run.
        fragment.viewLifecycleScope().launchWhenStarted {
            updateEmptyState()
        }
    }
}
