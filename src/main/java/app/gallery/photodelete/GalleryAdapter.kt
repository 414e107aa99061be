/*
 * Displays the gallery as a flat RecyclerView list of section headers, photos and marker rows,
 * diffed by uniqueId and selection flag. getItemViewType turns each item class into a view type
 * code. onCreateViewHolder inflates the matching holder and wires click and long-click listeners
 * back to this adapter, and binding then fills the row in. Partial binds carry either a Boolean,
 * to redraw just a photo's selection, or a PhotoItem, to redraw the whole photo. Two flows hold
 * state for the gallery screen: loadMoreState, reset on each submit and raised when a bind nears
 * the end, and selectionMode, read whenever a row binds.
 */
package app.gallery.photodelete

import admin.DispatchingClickListener
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountRepository
import app.applink.prefs.ImageLoaderHelper
import app.applink.prefs.PreferenceService
import app.base.BaseActivity
import app.camera.photos.BaseListItem
import app.camera.photos.EndMarker
import app.camera.photos.FooterMarker
import app.camera.photos.GalleryEmptyItem
import app.camera.photos.PhotoItem
import app.camera.photos.SectionItem
import app.camera.photos.SectionMarker
import app.gallery3.DownloadStatus
import app.gallery5.GalleryFragment2
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.PhotoId
import app.photoviewer.PhotoViewerController
import app.ui2.inflateView
import app.ui2.inflateViewInto
import gallery.GalleryNavigationDelegate
import gallery.GalleryPositionHelper
import gallery.viewholder.BaseGalleryHolder
import gallery.viewholder.EndReachedOfflineHolder
import gallery.viewholder.ErrorViewHolder
import gallery.viewholder.HeaderHolder
import gallery.viewholder.HistoryLimitHolder
import gallery.viewholder.LoadingHolder
import gallery.viewholder.PhotoHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dalritor.applink.gallery.R

/**
 * The DiffUtil callback passed to ListAdapter defines row identity and change detection for every
 * submitList. The injected selection helper is the same instance exposed below as clickHandler and
 * selectionTracker.
 */
class GalleryAdapter(
    private val accountRepository: AccountRepository,
    private val activity: BaseActivity,
    val fragment: GalleryFragment2,
    private val imageLoaderHelper: ImageLoaderHelper,
    private val stringProvider: StringProvider,
    val photoViewerController: PhotoViewerController,
    private val galleryPositionHelper: GalleryPositionHelper,
    private val galleryAdapterSelectionDelegate: GallerySelectionHelper,
    private val preferenceService: PreferenceService,
    val freeInsidersClubTrialHelper: FreeInsidersClubTrialHelper,
    private val galleryNavigationDelegate: GalleryNavigationDelegate,
) : ListAdapter<BaseListItem, BaseGalleryHolder>(object : DiffUtil.ItemCallback<BaseListItem>() {
    /**
     * Rows are matched by uniqueId alone, so DiffUtil treats two items with an equal uniqueId as
     * the same row, possibly moved.
     */
    override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        return oldItem.uniqueId == newItem.uniqueId
    }

    // Return true means items not included to update
    override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        // Only uniqueId and isSelected are compared. A change to any other field, such as favorite
        // or download status, therefore produces no change notification from the diff while the
        // selection is unchanged.
        val same:Boolean = oldItem.uniqueId == newItem.uniqueId
        return same && oldItem.isSelected == newItem.isSelected
    }

    // The payload is the selection flag when only it changed, else the new item
    override fun getChangePayload(oldItem: BaseListItem, newItem: BaseListItem): Any? {
        // DiffUtil calls this only for rows whose ids match and whose contents differ, which here
        // means the selection flag flipped. For example, an unselected photo becoming selected
        // yields the payload true, which the payload bind treats as a selection-only refresh.
        return if (oldItem.uniqueId == newItem.uniqueId) {
            if (oldItem.isSelected != newItem.isSelected) {
                newItem.isSelected
            } else {
                newItem
            }
        } else {
            // The base callback returns null, which makes RecyclerView do a full bind instead of a
            // partial one.
            super.getChangePayload(oldItem, newItem)
        }
    }
}) {

    // Starts at DATA_OK. submitList resets it and a full bind within the last ten rows raises it
    // to LOAD_MORE_THRESHOLD_REACHED. As a StateFlow it emits nothing when set to the value it
    // already holds, so the threshold is signalled once until the next submit resets it.
    val loadMoreState: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.DATA_OK)
    /** The load-more state under the names the gallery tabs' collectors read. */
    val state: MutableStateFlow<LoadState> get() = loadMoreState
    // All three names return the same flow instance, so a write through any of them reaches every
    // collector.
    val loadStateFlow: MutableStateFlow<LoadState> get() = loadMoreState
    // This class never collects it. Both bind overloads read its current value, so a row shows the
    // new mode only when it is bound again.
    @JvmField
    val selectionMode: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /** The selection mode, under the name the owned tab's status collector reads (true hides the toolbar and the FAB). */
    fun getStatusFlow(): MutableStateFlow<Boolean> = selectionMode
    /** The selection helper, under the name the photo and header click listener reads. */
    val clickHandler: GallerySelectionHelper get() = galleryAdapterSelectionDelegate
    /** The selection helper, under the name the long click listener reads. */
    @JvmField val selectionTracker: GallerySelectionHelper = galleryAdapterSelectionDelegate
    private val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        logger.debug("GalleryAdapter init()")
        // PREVENT_WHEN_EMPTY holds back restoring the saved scroll position until the adapter has
        // items, so an initial empty list does not consume it.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
    }
    // Steps back one row at a time until it finds a row of view type 0, a section header. The
    // start must be a valid index because getItemViewType reads the item. Example: with [header,
    // photo, photo], starting at 2 returns 0; a start at 0 that is not a header returns -1.
    fun findSectionHeaderPosition(headerPosition: Int): Int {
        var newHeaderPosition = headerPosition
        // Walk back to the closest section header
        while (getItemViewType(newHeaderPosition) != 0) {
            newHeaderPosition--
            if (newHeaderPosition < 0) {
                return -1
            }
        }
        return newHeaderPosition
    }

    /** Position of the section header that [position] falls under, or -1 when none is above it. */
    fun getHeaderPosition(position: Int): Int {
        for (i in position downTo 0) {
            if (currentList.getOrNull(i) is SectionItem) return i
        }
        return -1
    }

    // ListAdapter's getItem is protected; this public wrapper lets the selection helper and other
    // callers read rows of the current list.
    fun getItem2(position: Int): BaseListItem {
        return getItem(position)
    }

    /** The same, under the name the owned gallery's scroll-back calls. */
    fun getPositionForPhotoId(photoId: PhotoId): Int = findPositionOfPhoto(photoId)

    // Linear scan over all rows that returns the first PhotoItem with an equal photoId, or -1 when
    // no photo matches, including on an empty list.
    fun findPositionOfPhoto(photoId: PhotoId): Int {
        val count: Int = this.itemCount
        for (i in 0 until count) {
            val item = getItem2(i)
            if (item is PhotoItem && item.photoId == photoId) {
                return i
            }
        }
        return -1
    }

    /** The same, under the name the selection header calls. */
    fun setSelectionMode(selectionModeActive: Boolean) = updateSelectionMode(selectionModeActive)

    fun updateSelectionMode(selectionModeActive: Boolean) {
        // The change is made by SetSelectionModeLambda inside a coroutine on the fragment's view
        // lifecycle scope, so it runs under that scope rather than directly in this call.
        fragment.viewLifecycleScope().launch { SetSelectionModeLambda(selectionModeActive, this@GalleryAdapter)() }
    }

    // View type codes come from getItemViewType, which yields 0, 1, 2, 3, 5 and 6. Any other code,
    // including 4, reaches the else branch and throws.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseGalleryHolder {
        return when (viewType) {
            0 -> {
                    parent.context.inflateViewInto(R.layout.gallery_item_header, parent)
                    .let { HeaderHolder(it).apply {
                        // Listeners are attached once per created holder, not per bind, so the
                        // holder itself is handed over for the listener to resolve its current row
                        // when clicked. Headers use dispatch code 4 and photos code 3.
                        binding.galleryitemHeaderContainer.setOnClickListener(
                            DispatchingClickListener(
                                4,
                                this@GalleryAdapter,
                                this
                            )
                        )
                    }}
            }

            1 -> {
                parent.context.inflateViewInto(R.layout.gallery_item_photo, parent)
                    .let { PhotoHolder(imageLoaderHelper,it).apply {
                        binding.root.setOnClickListener(
                            DispatchingClickListener(
                                3,
                                this@GalleryAdapter,
                                this
                            )
                        )
                        // Long-press selection is offered only when the current account is not
                        // read-only and the fragment's photoViewerConfig allows delete. The check
                        // runs when the holder is created, so existing holders keep their listener
                        // if either value changes later.
                        if (accountRepository.currentAccountModel2().isReadOnlyProfile || !fragment.photoViewerConfig.deleteEnabled) {
                            binding.root.setOnLongClickListener(null)
                        } else {
                            binding.root.setOnLongClickListener(ItemLongClickListener(this@GalleryAdapter, this))
                        }
                    }}
            }

            // SectionMarker rows use the error layout; a SectionMarker as the last row also stops
            // the load-more signal.
            2 -> {
                parent.context.inflateView(R.layout.gallery_item_error).let { ErrorViewHolder(it) }

            }

            3 -> {
                parent.context.inflateView(R.layout.gallery_item_loading) .let { LoadingHolder(it,activity) }

            }
            // GalleryEmptyItem rows use the offline end layout and, as the last row, likewise stop
            // the load-more signal.
            5 -> {
                parent.context.inflateView(R.layout.gallery_item_endreachedoffline) .let { EndReachedOfflineHolder(it,stringProvider,activity)

                }
            }
            6 ->
                parent.context.inflateView( R.layout.gallery_item_historylimitreached)
                    .let {
                        // The learn-more and upgrade actions are passed as callbacks that forward
                        // to the navigation delegate.
                        HistoryLimitHolder(
                            it,stringProvider,freeInsidersClubTrialHelper,::displayLearnMorePopup,{ galleryNavigationDelegate.displayInsidersUpgradePopup() })
                    }

            else -> throw RuntimeException("Unknown type:$viewType")

        }
    }

    private fun displayLearnMorePopup() {
        galleryNavigationDelegate.displayLearnMorePopup()
    }

    // ListAdapter diffs in the background and runs commitCallback once the result is applied, but
    // loadMoreState is reset right away. Binds caused by applying the new list can therefore raise
    // the threshold again. ListAdapter ignores a list instance identical to the current one, so
    // callers need a new list for changes to show.
    fun submitList(list: ArrayList<BaseListItem>, commitCallback: Runnable) {
        logger.debug("GalleryAdapter submitList size:${list.size}")
        super.submitList(list, commitCallback)
        loadMoreState.value = LoadState.DATA_OK
    }

    // RecyclerView calls the payload overload. This one runs only when that overload falls through
    // to super, which happens for headers and photos with no payloads and for every other holder
    // type.
    override fun onBindViewHolder(holder: BaseGalleryHolder, position: Int) {
        val galleryHolder = holder

        when {
            galleryHolder is HeaderHolder -> {
                val item = getItem2(position) as SectionItem
                galleryHolder.lastBoundPosition = position
                galleryHolder.bindHeader(item, showSelection = selectionMode.value)
            }

            galleryHolder is PhotoHolder -> {
                val photoItem = getItem2(position) as PhotoItem
                galleryHolder.apply {
                    val selectionModeActive = selectionMode.value
                    loadPhoto(photoItem,preferenceService)
                    binding.apply {
                        // The favorite star shows only for favorites in a grid of 1 to 3 columns;
                        // with 4 columns it stays hidden even for a favorite.
                        galleryitemFavorite.isVisible = photoItem.isFavorite && preferenceService.getGalleryColumnCount() in 1..3

                        changeIconSize(galleryitemFavorite, preferenceService,false)

                        updateHdBadge(photoItem, preferenceService)
                        updateStreamInfo(photoItem,preferenceService)

                        when {
                            // While the HD photo or HD video download is pending, the selection
                            // overlay is hidden; the selection helper likewise refuses to toggle
                            // such photos.
                            photoItem.hdStatus == DownloadStatus.PENDING ||
                            photoItem.hdVideoStatus == DownloadStatus.PENDING -> {
                                galleryitemSelection.visibility = View.GONE
                                galleryitemSelectionBackground.visibility = View.GONE
                                 }
                            else -> {
                                updateSelectedState(photoItem,selectionModeActive, preferenceService)
                            }
                        }//end when
                    }
                }
                holder.itemView.setTag(R.id.cam_id,photoItem.photoId)
            }

            galleryHolder is EndReachedOfflineHolder -> {
                // Bottom padding equals the measured height of bannerBottom plus the default media
                // margin in pixels, truncated. For example, a 150 px banner and a 32 px margin
                // give 182 px. If the banner has not been measured yet, its height counts as 0.
                galleryHolder.itemView.apply {
                //set space for banner
                    val px = (galleryHolder.activity.findViewById<View>(R.id.bannerBottom).measuredHeight + galleryHolder.activity.resources.getDimension(
                        R.dimen.media_margin_default).toInt())

                    setPadding(paddingLeft, paddingTop, paddingRight, px)
                }
            }
            galleryHolder is LoadingHolder -> {
                // Same banner spacing as the offline end row, recomputed on every bind so a
                // changed banner height is picked up.
                galleryHolder.itemView.apply {
                //set space for banner
                    val px = (galleryHolder.activity.findViewById<View>(R.id.bannerBottom).measuredHeight + galleryHolder.activity.resources.getDimension(
                        R.dimen.media_margin_default).toInt())
                    setPadding(paddingLeft, paddingTop, paddingRight, px)
            }
            }
            galleryHolder is HistoryLimitHolder -> {
                with(galleryHolder) {
                    // The message is set again on every bind from the plan-reached string.
                    binding.galleryitemHistorylimitreachedMessage.text = stringProvider.getString2(R.string.gallery_photo_preview_plan_reached)
                }
            }
        }//end if
    }

    // An empty payload list falls through to a full bind, while a non-empty one refreshes only
    // what the payload names. The load-more check at the end then runs, but only for full binds.
    override fun onBindViewHolder(holder: BaseGalleryHolder, position: Int, payloads: List<Any>) {
        val galleryHolder = holder
        val selectionModeActive = selectionMode.value
        when {
            galleryHolder is HeaderHolder -> {
                // Any non-empty payload, of whatever type, only updates the header's selection
                // icon. The icon is shown while selection mode is on and checked according to
                // isExpanded, which the selection helper clears when a photo of a fully selected
                // section is deselected.
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                    val item = getItem2(position) as SectionItem
                    galleryHolder.binding.galleryHeaderSelection.isVisible = selectionModeActive
                    galleryHolder.binding.galleryHeaderSelection.setImageDrawable(galleryHolder.getCheckDrawable(item.isExpanded))
                }
            }

            galleryHolder is PhotoHolder -> {
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                // The payload is a PhotoItem to rebind the whole photo, or a Boolean to refresh only its selection
                    val photoPreferences = preferenceService

                    // Only the first payload is inspected. A PhotoItem payload, sent by
                    // getChangePayload or by the selection helper's notifyItemChanged, is bound
                    // directly instead of the list item at this position.
                    if (payloads[0] is PhotoItem) {
                        galleryHolder.apply {
                        val photoItem = payloads[0] as PhotoItem
                        loadPhoto(photoItem, photoPreferences)
                        binding.apply {
                            galleryitemFavorite.isVisible = photoItem.isFavorite && photoPreferences.getGalleryColumnCount() in 1..3

                            changeIconSize(galleryitemFavorite, photoPreferences,false)

                            updateHdBadge(photoItem, photoPreferences)
                            updateStreamInfo(photoItem, photoPreferences)
                            updateSelectedState(photoItem,selectionModeActive, photoPreferences)
                        }//end with
                    }//end apply
                } else if(payloads[0] is Boolean){
                        galleryHolder.apply {
                        val photoItem = getItem2(position) as PhotoItem
                        updateSelectedState(photoItem,selectionModeActive, photoPreferences)
                        }//end apply
                    }//end if
                }//end if
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }

        // Signals load-more when a full bind lands within the last ten rows and the list does not
        // end in a SectionMarker or GalleryEmptyItem. Example: with 50 rows, binding position 41
        // gives 50 - 41 = 9 and triggers; position 40 gives 10 and does not.
        if(payloads.isEmpty() && itemCount - position < 10 ){
            val item = getItem2(itemCount-1)
            if(item !is SectionMarker && item !is GalleryEmptyItem ) {
                loadMoreState.value = LoadState.LOAD_MORE_THRESHOLD_REACHED
            }
        }

    }

    // Counts rows of currentList, the list last committed by the diff, which can lag behind the
    // most recently submitted one.
    override fun getItemCount(): Int {
        return currentList.size
    }
    // Maps item classes to the codes onCreateViewHolder expects. Any item that is none of the
    // listed classes, not only a PhotoItem, becomes type 1 and is cast to PhotoItem when bound.
    override fun getItemViewType(position: Int): Int {
        return when(getItem2(position)){
            is SectionItem -> 0
            is SectionMarker -> 2
            is GalleryEmptyItem -> 5
            is FooterMarker -> 3
            is EndMarker -> 6
            else -> 1
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    }

    // The loading spinner is made visible when its row is attached and hidden again on detach, so
    // it shows only while its row is on screen.
    override fun onViewAttachedToWindow(holder: BaseGalleryHolder) {
        val galleryHolder = holder
        when(galleryHolder){
            is LoadingHolder -> {
                galleryHolder.binding.galleryitemLoadingmore.visibility = View.VISIBLE
                logger.debug("GalleryAdapter GalleryLoadingHolder onViewAttachedToWindow ")
            } else -> {
            }
        }
    }

    // Resets a header's alpha to fully opaque on detach, undoing any fading applied while it was
    // on screen before the holder is reused.
    override fun onViewDetachedFromWindow(holder: BaseGalleryHolder) {
        val galleryHolder = holder
        when {
            galleryHolder is HeaderHolder -> {
                galleryHolder.binding.root.alpha = 1f
            }

            galleryHolder is LoadingHolder -> {
                galleryHolder.binding.galleryitemLoadingmore.visibility = View.GONE
            }
        }
    }
}
