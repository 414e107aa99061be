/*
 * Binds one gallery thumbnail cell: loadPhoto requests a thumbnail suited to the column count, and
 * the update methods set the HD badge, live duration and selection check. Each reads
 * preferenceService.galleryColumnCount afresh, and the badges appear only with one to three
 * columns. Constraints and icon sizes are rewritten on every call, so a recycled holder follows
 * the current column count.
 */
package gallery.viewholder

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import app.applink.prefs.ImageLoaderHelper
import app.applink.prefs.PreferenceService
import app.camera.photos.PhotoItem
import app.gallery3.DownloadStatus
import app.gallery3.MediaType
import app.logging.LogLevel
import app.logging.Logger2
import app.ui2.dpToPx
import dalritor.applink.gallery.R
import dalritor.applink.gallery.databinding.GalleryItemPhotoBinding

class PhotoHolder(imageLoaderHelper: ImageLoaderHelper, root: View) : BaseGalleryHolder(root) {
    val binding: GalleryItemPhotoBinding = GalleryItemPhotoBinding.bind(root)
    val imageLoader = imageLoaderHelper.imageLoader
     val tracer: Logger2 = Logger2(LogLevel.NONE, false, 0)
    /**
     * Sizes a badge in dp: with a tablet or one column the height is 26 and the width 26, or 34 if
     * isHD; otherwise 16 high and 16 wide, or 24 if isHD. Example: phone, three columns, HD gives
     * 24 by 16.
     */
    fun changeIconSize(imgView: ImageView, preferenceService: PreferenceService, isHD: Boolean) {
        tracer.debug("GalleryPhotoHolder changeIconSize")
        val isTablet = imgView.context.resources.getBoolean(R.bool.is_tablet)
        val layoutParams = imgView.getLayoutParams()
        if (isTablet || preferenceService.galleryColumnCount == 1) {
            layoutParams.width =
                if (isHD) imgView.context.dpToPx(34) else imgView.context.dpToPx(26)
            layoutParams.height = imgView.context.dpToPx(26)
        } else {
            layoutParams.width =
                if (isHD) imgView.context.dpToPx(24) else imgView.context.dpToPx(16)
            layoutParams.height = imgView.context.dpToPx(16)
        }
        imgView.layoutParams = layoutParams
    }


    //Change alignment of the icons badges (Selection, HD, videoformat, duration) to be on the image banner not on bottom underneath the image
    fun displayIconOnTop(preferenceService: PreferenceService, viewId: Int) {
        tracer.debug("GalleryPhotoHolder displayIconOnTopOfImgBanner")
        // The constraints are cloned from the live container, so only viewId's constraints change
        // and the rest of the cell keeps its layout.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.galleryitemContainer)
        if (preferenceService.galleryColumnCount == 1) {
            constraintSet.placeOnImageBottom(viewId, 30)
        } else {
            constraintSet.placeOnImageBottom(viewId, 10)
        }
        constraintSet.applyTo(binding.galleryitemContainer)
    }

    fun loadPhoto(photoItem: PhotoItem, preferenceService: PreferenceService) {
        tracer.debug("GalleryPhotoHolder loadPhoto")
        // with 1 or 2 columns, load the largeThumbnailUrl first, else the mediumThumbnailUrl
        val hasSmallThumb = preferenceService.galleryColumnCount in 1..2
        if (hasSmallThumb) {
            binding.galleryitemImg.setImageUrl(photoItem.largeThumbnailUrl, photoItem.mediumThumbnailUrl, photoItem.largeFileName, imageLoader)
        } else {
            binding.galleryitemImg.setImageUrl(photoItem.mediumThumbnailUrl, photoItem.largeThumbnailUrl, photoItem.mediumFileName, imageLoader)
        }
        // The video icon is moved and resized on every bind because the column count may differ
        // from when this holder was last used.
        displayIconOnTop(preferenceService, R.id.galleryitem_video_format_icon)
        //change size of the video format icon
        changeIconSize(binding.galleryitemVideoFormatIcon, preferenceService, false)
        val isStream = photoItem.isLive
        // show the video type icon if it's a video or if it's a stream only when there are less than 4 column
        binding.galleryitemVideoFormatIcon.visibility =
            if (((photoItem.videoType != MediaType.NO_TYPE_AVAILABLE) || isStream) && preferenceService.galleryColumnCount in 1..< 4) View.VISIBLE else View.GONE
        // the first two media types always show the video icon, the third one only for live streams
        when (photoItem.videoType.ordinal) {
            0, 1 -> binding.galleryitemVideoFormatIcon.setImageResource(R.drawable.gallery_icon_media_video_asset_bg_x)
            2 -> {
                if (isStream) {
                    binding.galleryitemVideoFormatIcon.setImageResource(R.drawable.gallery_icon_media_video_asset_bg_x)
                } else {
                    binding.galleryitemVideoFormatIcon.setImageDrawable(null)
                }
            }
        }
    }

    fun updateHdBadge(photoItem: PhotoItem, preferenceService: PreferenceService) {
        var badgeId: Int? = null
        // Items without a media type report hdStatus, all others hdVideoStatus.
        val curStatus: DownloadStatus =
            if (photoItem.videoType === MediaType.NO_TYPE_AVAILABLE) photoItem.hdStatus else photoItem.hdVideoStatus
        // badge by position of the download status
        when (curStatus.ordinal) {
            1 -> {
                badgeId = R.drawable.gallery_hd_badge_queued_bg_x
            }

            2 -> {
                badgeId = R.drawable.gallery_hd_badge_progressing_bg_x
            }

            3 -> {
                badgeId = R.drawable.gallery_hd_badge_hd_bg_x
            }

            4 -> {
                badgeId = R.drawable.gallery_hd_badge_error_bg_x
            }
        }
        // Ordinal 0 or any ordinal above 4 leaves badgeId null, so no resource is set and the
        // badge is hidden below.
        badgeId?.let {
            binding.galleryitemHd.setImageResource(it)
        }
        // Show HD only there are less than 4 columns and when there is a badge
        binding.galleryitemHd.visibility =
            if (((badgeId != null) && (preferenceService.galleryColumnCount in 1..< 4))) View.VISIBLE else View.GONE

        // Resized as HD, so its width is 34 or 24 dp instead of 26 or 16.
        changeIconSize(binding.galleryitemHd, preferenceService, true)
    }

    fun updateStreamInfo(photoItem: PhotoItem, preferenceService: PreferenceService) {
        val isStream = photoItem.isLive

        // Visibility must be kept with the displaying condition declared below
        val showIcon = (isStream && preferenceService.galleryColumnCount in 1..< 4)

        // The live icon and the duration share one flag, so they are always shown or hidden
        // together.
        binding.galleryitemStreamLiveIcon.visibility = if (showIcon) View.VISIBLE else View.GONE
        binding.galleryitemStreamDuration.visibility = if (showIcon) View.VISIBLE else View.GONE

        //update duration if needed
        if (showIcon) {
            // position is treated as seconds: 3725 gives 1 hour, 2 minutes, 5 seconds, shown as
            // 1:02:05; 125 has no hours and is shown as 02:05.
            val viewPosition = photoItem.position
            val hours = viewPosition / 3600
            val minutes = (viewPosition % 3600) / 60
            val seconds = viewPosition % 60
            binding.galleryitemStreamDuration.text =
                if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, seconds)
                else String.format("%02d:%02d", minutes, seconds)
        }
    }

    fun updateSelectedState(photoItem: PhotoItem, isSelectionModeOn: Boolean, preferenceService: PreferenceService) {
        tracer.debug("GalleryPhotoHolder updateSelectedState")
        // Repositioning and resizing run before visibility is set, so the icon's layout is already
        // current when it becomes visible.
        displayIconOnTop(preferenceService, R.id.galleryitem_selection)
        changeIconSize(binding.galleryitemSelection, preferenceService, false)
        //display selection icon only if in selection mode
        binding.galleryitemSelection.setImageDrawable(getCheckDrawable(photoItem.isSelected))
        // The check icon needs selection mode and an hdStatus other than PENDING; the selected
        // background follows isSelected alone, even outside selection mode.
        binding.galleryitemSelection.visibility = if (isSelectionModeOn && (photoItem.hdStatus != DownloadStatus.PENDING)) View.VISIBLE else View.GONE
        binding.galleryitemSelectionBackground.visibility = if (photoItem.isSelected) View.VISIBLE else View.GONE
    }
}
