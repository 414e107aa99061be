/*
 * Drives the photo viewer's toolbar and bottom menu for the page on screen. updateToolbarForItem
 * is called directly, or through onPhotoLoading once the loaded photo id matches the current pager
 * holder. It sets the share, save, delete, favorite and HD controls from the item and a
 * PhotoViewerConfig, then applies account, connectivity and favorite limits in
 * updateActionButtonsState, then refreshes the media tag button through manageMediaTagIcon.
 * manageMediaTagIcon records the gallery's config in currentConfig, which the tag correction click
 * and the flag listener read later. The flag listener is registered on the first toolbar update
 * and reuses the last item and icon setting stored there.
 */
package app.photo.save

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountHelpers
import app.account.AccountRepository
import app.base.BaseActivity
import app.gallery5.PhotoViewerConfig
import connectivity.ConnectivityState
import app.gallery3.DownloadStatus
import flags.FeatureFlag
import app.photoviewer.fullscreen.PhotoViewerFullscreenController
import gallery.GalleryNavigationDelegate
import dagger.Lazy
import kotlinx.coroutines.launch
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.PhotoId
import app.photoviewer.PhotoItem
import app.photoviewer.PhotoViewerController
import app.photoviewer.PhotoViewerPagerAdapter
import app.photoviewer.PhotoViewerViewPagerViewHolder
import app.applink.prefs.LaunchDarklyServiceImpl
import app.cache.repo.CustomTagRepository
import gallery.species.GallerySpeciesHelper
import dalritor.applink.gallery.R
import dalritor.applink.gallery.databinding.PhotoviewerIncludeBinding
import app.gallery.tagcorrection.TagCorrectionViewModel
import app.settings.ui.viewBindingProperty
import app.gallery.viewer.PhotoviewerIncludeBinder
import app.data.local.CustomTagEntity
import app.emptystate.CustomTagModel
import app.emptystate.SpeciesFilter
import app.gallery.tagcorrection.ReceiverDispatchFunction
import home.HomeActivityDirector

/**
 * The viewer pager adapter and the photo viewer controller arrive as dagger Lazy of unknown type
 * and are cast at each use, so a different bound type fails with ClassCastException at that use,
 * not at construction.
 */
class PhotoViewerToolbarIconHelper(
    private val activity: BaseActivity,
    val photoViewHdStatusHelper: PhotoViewHdStatusHelper,
    private val accountRepository: AccountRepository,
    val photoViewHdVideoStatusHelper: PhotoHdStatusHelper,
    val photoViewerViewPagerAdapter: Lazy<*>,
    private val stringProvider: StringProvider,
    private val connectivityState: ConnectivityState,
    private val launchDarklyService: LaunchDarklyServiceImpl,
    private val galleryNavigationDelegate: GalleryNavigationDelegate,
    val tagCorrectionViewModel: TagCorrectionViewModel,
    private val photoViewerFullscreenController: PhotoViewerFullscreenController,
    val customTagRepository: CustomTagRepository,
    val galleryBottomSheetModalTagsHelper: GallerySpeciesHelper,
    private val photoViewerController: Lazy<*>
) {
    val logger = Logger2(LogLevel.NONE, false, 0)
    /**
     * Latest item and config icon setting handed to the flag listener; each updateToolbarForItem
     * call rewrites them, and they are read only when the listener fires.
     */
    private var flagListenerItem: PhotoItem? = null
    private var flagListenerIconEnabled = false
    /**
     * Set once the flag listener is registered, so repeated toolbar updates register it only once
     * per helper.
     */
    private var flagListenerAdded = false
    /**
     * Null until the first manageMediaTagIcon call, which replaces it with the gallery fragment's
     * config each time; the media tag coroutine reads it when it runs, not when it is launched.
     */
    var currentConfig: PhotoViewerConfig? = null
    /** The config the species lookup follows: the one of the last manageMediaTagIcon call, else the gallery's. */
    val photoViewerConfig: PhotoViewerConfig
        get() = currentConfig ?: (photoViewerController.get() as PhotoViewerController).ownedGalleryFragment.photoViewerConfig

    /**
     * Every toolbar and menu view below is reached through this binding of the included viewer
     * layout, obtained from the activity's views.
     */
    val binding: PhotoviewerIncludeBinding by activity.viewBindingProperty(PhotoviewerIncludeBinder.BINDER)

    /**
     * The JvmName keeps this getter from clashing on the JVM with the function
     * getCurrentItemHolder below, which has the same signature.
     */
    @get:JvmName("currentItemHolderValue")
    val currentItemHolder: PhotoViewerViewPagerViewHolder? get() = getCurrentItemHolder()

    /**
     * A pending pager position other than NO_POSITION wins over the adapter's current holder, so
     * during a page change the holder at the target position is returned; either lookup may yield
     * null.
     */
    fun getCurrentItemHolder(): PhotoViewerViewPagerViewHolder? {
        val pendingCurrentItem = binding.photoviewerViewpager.pendingCurrentItem
        return if (pendingCurrentItem != RecyclerView.NO_POSITION) {
            (photoViewerViewPagerAdapter.get() as PhotoViewerPagerAdapter).getViewHolder(
                pendingCurrentItem
            ) as PhotoViewerViewPagerViewHolder?
        } else {
            (photoViewerViewPagerAdapter.get() as PhotoViewerPagerAdapter).currentViewHolder()
        }
    }

    fun manageMediaTagIcon(isMediaTagIconEnabled: Boolean, photoItem: PhotoItem) {
        // True when either media tag flag is on; read once per call, before the coroutine starts.
        val isMediaTagFlagEnabled =
            launchDarklyService.isFlagOn(FeatureFlag.IS_MEDIA_TAG_ENABLED) || launchDarklyService.isFlagOn(
                FeatureFlag.MEDIA_CUSTOM_METADATA
            )
        logger.debug("PhotoViewerBottomMenuAndTopToolbarIconHelper manageMediaTagIcon " + "isMediaTagFlagEnabled " + isMediaTagFlagEnabled + " isMediaTagIconEnabled " + isMediaTagIconEnabled)
        // Stored before launching so the coroutine and later tag correction clicks see this
        // config; the isMediaTagIconEnabled argument does not affect it.
        currentConfig = (photoViewerController.get() as PhotoViewerController).ownedGalleryFragment.photoViewerConfig

        // Runs on the activity's lifecycle scope, so the update is dropped if the activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            logger.debug("PhotoViewerBottomMenuAndTopToolbarIconHelper config: $currentConfig")

            // Both branches reduce to whether currentConfig enables the media tag icon, and a null
            // config gives false. Example: both flags off, config enabling the icon, argument true
            // gives visibility true, with flag false passed on.
            val isButtonVisible = if (isMediaTagFlagEnabled) {
                if (currentConfig?.mediaTagIconEnabled == true) {
                    true
                } else {
                    false
                }
            } else if (currentConfig?.mediaTagIconEnabled == true) {
                true
            } else {
                false
            }

            // The media tag button shows when the config enables it, and is clickable only with
            // the media tag flag on (the sheet's sections follow the same flags).
            UpdateMediaTagLambda(
                this@PhotoViewerToolbarIconHelper, photoItem, isButtonVisible && isMediaTagIconEnabled, isMediaTagFlagEnabled
            )()
        }
    }

    /**
     * The media tag button's click: hands the photo's id, species and custom tags to the tag
     * correction sheet and shows it; the tags reload when the sheet is dismissed (case 15).
     */
    fun doTagCorrectionButtonClick(tagState: List<SpeciesFilter>, item: PhotoItem, mediaTags: List<CustomTagModel?>) {
        // With the config disabled, nothing is written to the view model and no sheet opens.
        if (!photoViewerConfig.isEnabled) return
        // Every view model value is set before showFilter, so the sheet starts from this photo's
        // state.
        tagCorrectionViewModel.mediaId.value = item.photoId.value
        // The sheet's save and reload name the photo's camera by this value.
        tagCorrectionViewModel.mediaNote.value = item.cameraId.value
        tagCorrectionViewModel.speciesTagsState.value = tagState
        // Null tags are dropped; an empty or all-null list leaves the sheet with no custom tags.
        tagCorrectionViewModel.customTagsState.value =
            mediaTags.filterNotNull().map { CustomTagEntity(it.customTagId.value, it.customTagName) }
        // The delegate must be a HomeActivityDirector; any other implementation fails the cast
        // here.
        logger.debug("PhotoViewerBottomMenuAndTopToolbarIconHelper showGalleryModal")
        (galleryNavigationDelegate as HomeActivityDirector).showFilter(
            tagCorrectionViewModel, ReceiverDispatchFunction(this, 15)
        )
    }

    /**
     * The photoViewerConfig parameter shadows the property of the same name, so the caller's
     * config, not currentConfig, drives the toolbar update below.
     */
    fun onPhotoLoading(isLoading: Boolean, photoId: PhotoId, photoViewerConfig: PhotoViewerConfig) {
        val pendingCurrentItem = binding.photoviewerViewpager.pendingCurrentItem
        val currentItem = binding.photoviewerViewpager.currentItem
        logger.debug("PhotoViewerBottomMenuAndTopToolbarIconHelper onPhotoLoading isLoading:$isLoading photoId:$photoId currentItem:$currentItem pendingCurrentItem:$pendingCurrentItem")

        // No holder, or a holder without a display model, leaves the toolbar untouched.
        val currentItemHolder = getCurrentItemHolder() ?: return
        currentItemHolder.displayMode?.let { blankModel ->
            val currentPhotoId = blankModel.photoId
            logger.debug(
                "PhotoViewerBottomMenuAndTopToolbarIconHelper setImageLoading " + " currentPhotoId:" + currentPhotoId + " photoId:" + photoId + " currentPhotoModelShown.hdStatus:" + blankModel.hdStatus
            )
            // Loading events for any photo other than the one in the current holder are ignored.
            if (currentPhotoId == photoId) {
                updateToolbarForItem(blankModel, isLoading, photoViewerConfig)

                // Only the photo model currently shown gets the loading and HD status.
                if (blankModel.hasNoVideo()) {
                    photoViewHdStatusHelper.onPhotoShown(blankModel)
                } else if (!blankModel.hasStreamVideo()) {
                    photoViewHdVideoStatusHelper.onPhotoShown(blankModel)
                }
            }
        }
    }

    fun updateToolbarForItem(
        blankModel: PhotoItem, isLoading: Boolean, photoViewerConfig: PhotoViewerConfig
    ) {
        // Preview-only items can never be shared or saved, whatever the loading state.
        val shareAllowed = !blankModel.hasPreviewOnly()
        binding.photoviewerMenuShare.apply {
            // The alpha reads the isEnabled just assigned: 1 when enabled, 0.33 otherwise.
            isEnabled = !isLoading && shareAllowed
            alpha = (if (isEnabled) 1f else 0.33f)
        }

        binding.photoviewerMenuSave.apply {
            isEnabled = !isLoading && shareAllowed
            alpha = (if (isEnabled) 1f else 0.33f)
        }

        val deleteEnabled = photoViewerConfig.deleteEnabled
        val hdVideoStatus = blankModel.hdVideoStatus
        val hdStatus = blankModel.hdStatus
        // Delete follows the download status of the media kind: hdStatus for photos, hdVideoStatus
        // for videos. Example: a photo with hdStatus PENDING stays disabled even when not loading;
        // with any other status it follows !isLoading.
        if (!deleteEnabled) {
            binding.photoviewerMenuDelete.isEnabled = false
        } else {
            if (blankModel.hasNoVideo()) {
                binding.photoviewerMenuDelete.isEnabled =
                    (if (hdStatus == DownloadStatus.PENDING) false else !isLoading)
            } else {
                binding.photoviewerMenuDelete.isEnabled =
                    (if (hdVideoStatus == DownloadStatus.PENDING) false else !isLoading)
            }
            AccountHelpers.logBoolean(
                "PhotoViewerBottomMenuAndTopToolbarIconHelper setDeleteButtonEnabled " + " isButtonEnabled:",
                binding.photoviewerMenuDelete.isEnabled,
                logger
            )
        }

        val favoriteEnabled = photoViewerConfig.favoriteEnabled
        binding.photoviewerToolbar.photoviewerFavorite.apply {
            isEnabled = favoriteEnabled
            // Three fixed drawables are used: one when favorites are off, otherwise separate ones
            // for video and photo items.
            val icFavoriteIcon =
                (if (!favoriteEnabled) 2131231420 else (if (blankModel.isVideo) 2131231081 else 2131231080))
            setImageResource(icFavoriteIcon)
        }

        // Only the touch area's clickability follows the config here; its enabled state is set
        // later by updateActionButtonsState.
        binding.photoviewerToolbar.photoviewerFavoriteTouch.isClickable =
            favoriteEnabled

        val hdEnabled = photoViewerConfig.hdEnabled
        logger.debug("PhotoViewerBottomMenuAndTopToolbarIconHelper setHdStatus $hdEnabled")

        // With HD off, the with-notification image is cleared and only the no-notification layout
        // with a fixed icon remains; the touch area stays unclickable.
        if (!hdEnabled) {
            binding.photoviewerToolbar.photoviewerHdTouch.isClickable = false
            binding.photoviewerToolbar.photoviewerHdWithNotif.setImageDrawable(null)
            binding.photoviewerToolbar.photoviewerHdNoNotif.setImageResource(2131231414)
            binding.photoviewerToolbar.photoviewerHdVideoLabel.visibility =
                View.GONE
            binding.photoviewerToolbar.photoviewerHdNoNotifLayout.visibility =
                View.VISIBLE
        } else {
            // Initial split: photos show both HD images and videos show only the label; the
            // branches below refine this.
            binding.photoviewerToolbar.photoviewerHdNoNotifLayout.visibility =
                if (blankModel.hasNoVideo()) View.VISIBLE else View.GONE
            binding.photoviewerToolbar.photoviewerHdWithNotif.visibility =
                if (blankModel.hasNoVideo()) View.VISIBLE else View.GONE
            binding.photoviewerToolbar.photoviewerHdVideoLabel.visibility =
                if (!blankModel.hasNoVideo()) View.VISIBLE else View.GONE
            if (blankModel.hasNoVideo()) {
                // HD icon chosen by the position of the status in DownloadStatus
                val idDrawableHd = when (hdStatus.ordinal) {
                    0 -> 2131231082
                    1 -> 2131231086
                    2 -> 2131231085
                    3 -> 2131231084
                    4 -> 2131231083
                    else -> throw NoWhenBranchMatchedException()
                }

                // The touch area is shown first, and ordinal 4 hides it again below. Both images
                // get the same drawable, so whichever one is visible shows it.
                binding.photoviewerToolbar.photoviewerHdTouch.visibility = View.VISIBLE
                binding.photoviewerToolbar.photoviewerHdNoNotif.setImageResource(
                    idDrawableHd
                )
                binding.photoviewerToolbar.photoviewerHdWithNotif.setImageResource(
                    idDrawableHd
                )

                // Ordinals 0 and 2 show the plain layout and allow taps. Ordinals 1 and 3 show the
                // notification image and block taps. Ordinal 4 hides the touch area and
                // notification image and leaves the plain layout visible.
                when (hdStatus.ordinal) {
                    0, 2 -> {
                        binding.photoviewerToolbar.photoviewerHdNoNotifLayout.visibility =
                            View.VISIBLE
                        binding.photoviewerToolbar.photoviewerHdWithNotif.visibility =
                            View.INVISIBLE
                        binding.photoviewerToolbar.photoviewerHdTouch.isClickable =
                            true
                    }

                    1, 3 -> {
                        binding.photoviewerToolbar.photoviewerHdWithNotif.visibility =
                            View.VISIBLE
                        binding.photoviewerToolbar.photoviewerHdNoNotifLayout.visibility =
                            View.GONE
                        binding.photoviewerToolbar.photoviewerHdTouch.isClickable =
                            false
                    }

                    4 -> {
                        binding.photoviewerToolbar.photoviewerHdTouch.isClickable =
                            false
                        binding.photoviewerToolbar.photoviewerHdTouch.visibility =
                            View.INVISIBLE
                        binding.photoviewerToolbar.photoviewerHdWithNotif.visibility =
                            View.INVISIBLE
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            } else if (blankModel.hasHdVideo() || blankModel.hasStreamVideo()) {
                // HD video and stream video items get no HD controls at all.
                binding.photoviewerToolbar.photoviewerHdNoNotifLayout.visibility =
                    View.GONE
                binding.photoviewerToolbar.photoviewerHdVideoLabel.visibility =
                    View.GONE
                binding.photoviewerToolbar.photoviewerHdWithNotif.visibility =
                    View.GONE
                binding.photoviewerToolbar.photoviewerHdTouch.visibility = View.GONE
            } else {
                // For the remaining videos the label shows unless the HD video is already
                // downloaded. ALREADY_DOWNLOADED shows a fixed icon without taps, AVAILABLE shows
                // a tappable touch area with the label hidden, and any other status keeps the
                // label with the touch area gone.
                binding.photoviewerToolbar.photoviewerHdTouch.visibility = View.GONE
                binding.photoviewerToolbar.photoviewerHdVideoLabel.visibility =
                    (if (hdVideoStatus != DownloadStatus.ALREADY_DOWNLOADED) View.VISIBLE else View.GONE)
                if (hdVideoStatus == DownloadStatus.ALREADY_DOWNLOADED) {
                    binding.photoviewerToolbar.photoviewerHdTouch.isClickable = false
                    binding.photoviewerToolbar.photoviewerHdWithNotif.visibility =
                        View.INVISIBLE
                    binding.photoviewerToolbar.photoviewerHdNoNotifLayout.visibility =
                        View.VISIBLE
                    binding.photoviewerToolbar.photoviewerHdNoNotif.setImageResource(
                        2131231083
                    )
                } else if (hdVideoStatus == DownloadStatus.AVAILABLE) {
                    binding.photoviewerToolbar.photoviewerHdWithNotif.visibility =
                        View.INVISIBLE
                    binding.photoviewerToolbar.photoviewerHdNoNotifLayout.visibility =
                        View.VISIBLE
                    binding.photoviewerToolbar.photoviewerHdVideoLabel.visibility =
                        View.GONE
                    binding.photoviewerToolbar.photoviewerHdTouch.visibility =
                        View.VISIBLE
                    binding.photoviewerToolbar.photoviewerHdTouch.isClickable = true
                    binding.photoviewerToolbar.photoviewerHdNoNotif.setImageResource(
                        2131231082
                    )
                }
                binding.photoviewerToolbar.photoviewerHdVideoLabel.alpha =
                    (if (hdVideoStatus == DownloadStatus.NOT_AVAILABLE) 0.33f else 1f)
                // Label text chosen by the position of the status in DownloadStatus
                binding.photoviewerToolbar.photoviewerHdVideoLabel.text = when (hdVideoStatus.ordinal) {
                    // Ordinals 0 and 4 give an empty label; ordinals 1 to 3 take fixed strings
                    // from the string provider.
                    0 -> ""
                    1 -> stringProvider.getString2(2131952820)
                    2 -> stringProvider.getString2(2131952819)
                    3 -> stringProvider.getString2(2131952818)
                    4 -> ""
                    else -> throw NoWhenBranchMatchedException()
                }

                // Only ordinals 1 and 3 set a start drawable on the label; for any other status
                // the label keeps whichever compound drawable it already had.
                when (hdVideoStatus.ordinal) {
                    1 -> {
                        2131231086
                    }
                    3 -> {
                        2131231084
                    }
                    else -> {
                        null
                    }
                }.let {
                    if (it != null) {
                        val icon = binding.photoviewerToolbar.photoviewerHdVideoLabel
                            .context.getDrawable(it)
                        binding.photoviewerToolbar.photoviewerHdVideoLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            icon, null, null, null
                        )
                    }
                }
            }
        }

        // This runs after the HD setup above, so its clickable and alpha values replace those set
        // earlier for the HD label and delete controls; the HD touch keeps its clickable value.
        updateActionButtonsState(favoriteEnabled)

        // The media tag visibility still comes from the gallery fragment's config inside
        // manageMediaTagIcon; this value only acts as the extra enabling argument.
        val mediaTagBtnIconEnabled = photoViewerConfig.mediaTagIconEnabled
        logger.debug("PhotoViewerBottomMenuAndTopToolbarIconHelper setMediaTagIcon $mediaTagBtnIconEnabled")
        manageMediaTagIcon(mediaTagBtnIconEnabled, blankModel)

        logger.debug("PhotoViewerBottomMenuAndTopToolbarIconHelper observeLaunchDarklyUpdate")
        // The listener, added once, reads the latest item and its config value and reruns the media tag update
        // when the flag changes.
        flagListenerItem = blankModel
        flagListenerIconEnabled = mediaTagBtnIconEnabled
        // Later calls only refresh the two fields above, which the registered listener then reads.
        if (flagListenerAdded) return
        flagListenerAdded = true
        launchDarklyService.addFlagListener(
            FeatureFlag.IS_MEDIA_TAG_ENABLED
        ) {
            // Does nothing while no item is stored; otherwise it reruns the update with the stored
            // values, which also resets currentConfig.
            flagListenerItem?.let { manageMediaTagIcon(flagListenerIconEnabled, it) }
        }
    }

    fun updateActionButtonsState(isFavoriteEnabled: Boolean) {
        // Read on every call, so account and connectivity changes apply the next time this runs.
        val isReadOnly = accountRepository.currentAccountModel2().readOnly
        val isOffline = connectivityState.isOffline()
        val isFavoriteDisabled = !isFavoriteEnabled
        logger.debug(
            "PhotoViewerBottomMenuAndTopToolbarIconHelper updateActionButtonsState " + "readOnly " + isReadOnly + " offline " + isOffline + " isFavoriteDisabled " + isFavoriteDisabled
        )
        // Any one of a read-only account, being offline or favorites off disables all five
        // controls. Example: a writable account, online, with favorites off gives disabled true,
        // so favorite, media tag, delete, HD touch and HD label are dimmed to 0.33.
        val disabled = isReadOnly || isOffline || isFavoriteDisabled
        logger.debug("PhotoViewerBottomMenuAndTopToolbarIconHelper updateActionButtonsState disabled $disabled")
        binding.apply {
            photoviewerToolbar.photoviewerFavoriteTouch.isEnabled = !disabled
            photoviewerToolbar.photoviewerFavorite.alpha = (if (disabled) 0.33f else 1f)

            photoviewerToolbar.photoviewerMediaTagTouch.isEnabled = !disabled
            photoviewerToolbar.photoviewerMediaTagImg.alpha =
                (if (disabled) 0.33f else 1f)

            // Delete gets isClickable here, not isEnabled, so the enabled state set in
            // updateToolbarForItem stays as it was.
            photoviewerMenuDelete.isClickable = !disabled
            photoviewerMenuDelete.alpha = (if (disabled) 0.33f else 1f)

            photoviewerToolbar.photoviewerHdTouch.isEnabled = !disabled
            photoviewerToolbar.photoviewerHdNoNotif.alpha = (if (disabled) 0.33f else 1f)

            photoviewerToolbar.photoviewerHdVideoLabel.isClickable = !disabled
            photoviewerToolbar.photoviewerHdVideoLabel.alpha =
                (if (disabled) 0.33f else 1f)
        }
    }
}
