package app.gallery.photodelete

import app.camera.photos.PhotoItem
import app.camera.photos.SectionItem
import app.camera.photos.BaseListItem
import app.gallery3.DownloadStatus
import gallery.viewholder.PhotoHolder

// Toggles the selection of photos in the gallery
class GallerySelectionHelper(
    private val galleryPhotoDeleteHelper: PhotoDeleteHelper,
                             private val galleryAdapter: dagger.Lazy<GalleryAdapter>,
) {
    // The delete helper, the adapter and the photo toggle, under the names the header and photo
    // click listener (admin.DispatchingClickListener 3 and 4) reads.
    val deleteHelper: PhotoDeleteHelper get() = galleryPhotoDeleteHelper
    val adapterProvider: dagger.Lazy<GalleryAdapter> get() = galleryAdapter
    fun handlePhotoClick(holder: PhotoHolder) = toggleSelection(holder)
    /** The same toggle, under the name the long click listener calls as it turns selection mode on. */
    fun select(holder: PhotoHolder) = toggleSelection(holder)

    fun getItem(position: Int): BaseListItem {
        return galleryAdapter.get().getItem2(position)
    }

    /**
     * Handles the click on the item of a photo inside of a section to be selected or unselected
     */
    fun toggleSelection(holder: PhotoHolder) {
        // Precondition: the holder is bound. A NO_POSITION of -1 would make getItem throw.
        val photoItemClicked = getItem(holder.bindingAdapterPosition) as PhotoItem
        val hdStatus = photoItemClicked.hdStatus
        val hdVideoStatus = photoItemClicked.hdVideoStatus

        //photos in the process of downloading hd can't be selected
        if (hdStatus != DownloadStatus.PENDING && hdVideoStatus != DownloadStatus.PENDING) {
            //Flip boolean
            val selected = photoItemClicked.isSelected
            photoItemClicked.isSelected = !selected

            //update selectionList
            val photoId = photoItemClicked.photoId
            val cameraId = photoItemClicked.cameraId
            // selected holds the value before the flip, so true here means the photo was just
            // selected.
            if (!selected) {
                galleryPhotoDeleteHelper.addPhoto( cameraId,photoId,hdStatus == DownloadStatus.ALREADY_DOWNLOADED)
            }
            // Deselecting a photo of a fully selected section: drop the section and keep its other photos selected
            else {
                // A matching section date means the whole section was selected. The section entry
                // is replaced by its photos, each selected individually.
                val sectionDate = galleryPhotoDeleteHelper.findSectionDate(photoItemClicked.dateTaken)
                if (sectionDate != null) {
                    galleryPhotoDeleteHelper.removeSectionDate(sectionDate)

                    //Update header
                    var position = holder.bindingAdapterPosition - 1
                    // Assumes a SectionItem precedes every photo. Otherwise the index goes below 0
                    // and getItem throws.
                    while (getItem(position) !is SectionItem) {
                        position--
                    }
                    val sectionItem = getItem(position) as SectionItem
                    sectionItem.isExpanded = false

                    galleryAdapter.get().notifyItemChanged(position, photoItemClicked)

                    //Count photo children
                    var p = position + 1
                    var item = getItem(p)
                    var count = 0
                    while (item is PhotoItem) {
                        count++
                        p = position + 1 + count
                        if (p >= galleryAdapter.get().itemCount) {
                            break
                        }
                        item = getItem(p)
                    }

                    //Update photos children
                    p = position + count + 1
                    for (i in position + 1 until p) {
                        val photo = getItem(i)
                        // The clicked photo is left out, so it ends up deselected while its
                        // siblings stay selected.
                        if (photo is PhotoItem && photo != photoItemClicked) {
                            val isDownloaded = photo.hdStatus == DownloadStatus.ALREADY_DOWNLOADED
                            galleryPhotoDeleteHelper.addPhoto( photo.cameraId,photo.photoId, isDownloaded)
                        }
                    }
                } else {
                    galleryPhotoDeleteHelper.removePhoto(cameraId, photoId)
                }//end if

            }//end if
            val position = holder.bindingAdapterPosition
            // Passing the item as payload takes the full photo rebind path in onBindViewHolder.
            galleryAdapter.get().notifyItemChanged(position, photoItemClicked)
        }//end if
    }//end function

}//end class
